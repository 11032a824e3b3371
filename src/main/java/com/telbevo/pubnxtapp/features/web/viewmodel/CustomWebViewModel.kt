/*
 * Publishes the URL for the web view to load as observable LiveData and, on each load, snapshots
 * the stored user id and auth key into a user info model.
 */
package com.telbevo.pubnxtapp.features.web.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telbevo.pubnxtapp.common.realm.model.RealmTelbeVoUserInfoModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CustomWebViewModel @Inject constructor() : ViewModel() {
    private val _text = MutableLiveData<String>()
    private val _loginResult: MutableLiveData<RealmTelbeVoUserInfoModel> by lazy {
        MutableLiveData<RealmTelbeVoUserInfoModel>()
    }

    fun setLoadUrl(url: String) {
        // postValue works from any thread; observers get the value later on the main thread, and
        // rapid posts collapse to the latest.
        _text.postValue(url)

        val result = RealmTelbeVoUserInfoModel(RealmTelbeVoUserInfoRepository().getTelbeVoUserId(),
            RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey()
        )
        _loginResult.postValue(result)
    }

    val text: LiveData<String> = _text
}
