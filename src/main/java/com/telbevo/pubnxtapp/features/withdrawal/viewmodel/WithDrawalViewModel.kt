/*
 * Exposes the user's funId as funAuthKey, reading it from a new UserInfoRepository on every
 * access.
 */
package com.telbevo.pubnxtapp.features.withdrawal.viewmodel

import androidx.lifecycle.ViewModel
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WithDrawalViewModel @Inject constructor() : ViewModel() {
    val funAuthKey: String get() = UserInfoRepository().getFunId()
}
