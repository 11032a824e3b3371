/*
 * Exposes the current FUN ID as an authentication key, reading it again through a new
 * UserInfoRepository every time funAuthKey is accessed.
 */
package com.telbevo.pubnxtapp.features.tos.viewmodel

import androidx.lifecycle.ViewModel

import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * 詳細画面 ViewModel
 */
@HiltViewModel
class DetailViewModel @Inject constructor() : ViewModel() {
    /**
     * 認証キーを取得する
     * @return 認証キー
     */
    val funAuthKey: String
        get() {
            val userInfoRepository = UserInfoRepository()
            return userInfoRepository.getFunId()
        }
}
