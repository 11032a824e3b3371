/*
 * Loads the notification list and a single notification's detail, and exposes the outcomes as
 * LiveData. Each load runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
 * and then posts either the data or an ErrorResultModel built from the failure. The list starts as
 * an empty list, while detail, error and no-data hold nothing until a load finishes.
 */
package com.telbevo.pubnxtapp.features.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.domain.repository.NotificationsRepository
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsListModel
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsModel
import com.telbevo.pubnxtapp.util.LogUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationsViewModel @Inject constructor() : ViewModel() {

    // エラーコード管理用のの LiveData
    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    /**
     * お知らせリスト情報データ
     */
    private val _notificationsListData: MutableLiveData<List<NotificationsModel>> by lazy {
        MutableLiveData<List<NotificationsModel>>().apply {
            value = emptyList()
        }
    }
    val notificationsListData: LiveData<List<NotificationsModel>> = _notificationsListData

    /**
     * お知らせリスト詳細情報データ
     */
    private val _notificationsDetailData: MutableLiveData<NotificationsDetailModel> by lazy {
        MutableLiveData<NotificationsDetailModel>()
    }
    val notificationsDetailData: LiveData<NotificationsDetailModel> = _notificationsDetailData

    // NoData管理用のの LiveData
    private val _notificationsNoData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    val notificationsNoData : LiveData<Boolean> = _notificationsNoData

    /**
     * お知らせリスト取得処理
     */
    fun getNotificationsListData() {
        // A new NotificationsRepository is built on every call. Because of postValue, observers
        // get only the latest value when several posts land before the main thread runs.
        viewModelScope.launch {
            runCatching {
                NotificationsRepository().getNotificationsList()
            }.onSuccess {
                _notificationsListData.postValue(it.infoList)
            }.onFailure {
                LogUtil.e("Error Response, getNotificationList: ${it.message}")
                // A null message or a missing cause becomes an empty string, so an exception with
                // message "timeout" and no cause gives ErrorResultModel("timeout", "").
                _errorCode.postValue(ErrorResultModel(it.message?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * お知らせ詳細リスト取得処理
     */
    fun getNotificationsDetailData(infoPageId: Int) {
        viewModelScope.launch {
            runCatching {
                NotificationsRepository().getNotificationsDetail(infoPageId)
            }.onSuccess {
                _notificationsDetailData.postValue(it)
            }.onFailure {
                // Only a failed detail load sets notificationsNoData, always to true, and nothing
                // here resets it to false.
                _notificationsNoData.postValue(true)
                LogUtil.e("Error Response, getNotificationDetail: ${it.message}")
                _errorCode.postValue(ErrorResultModel(it.message?: "", it.cause?.message ?: ""))
            }
        }
    }
}
