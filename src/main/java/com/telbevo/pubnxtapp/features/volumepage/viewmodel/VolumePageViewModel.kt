/*
 * Fetches volume page data through VolumePageRepository inside viewModelScope and reports the
 * outcome on one of two LiveData streams. A success publishes the repository result wrapped in a
 * SingleEvent, and a failure publishes an ErrorResultModel. Each call to getVolumePage starts its
 * own coroutine and posts its own result.
 */
package com.telbevo.pubnxtapp.features.volumepage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.volumepage.model.VolumePageDataModel
import com.telbevo.pubnxtapp.features.volumepage.repository.VolumePageRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VolumePageViewModel @Inject constructor() : ViewModel() {
    // エラー情報
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    // ボリュームページ情報(API結果)
    private val _volumePageListData by lazy { MutableLiveData<SingleEvent<VolumePageDataModel>>() }
    val volumePageListData: LiveData<SingleEvent<VolumePageDataModel>> =
        _volumePageListData

    /**
     * ボリュームページ情報取得
     */
    fun getVolumePage() {
        // runCatching turns any exception thrown by the repository into a failed Result, so
        // exactly one of the two branches below runs per call.
        viewModelScope.launch {
            // API通信部
            val result = runCatching { VolumePageRepository().getVolumePage() }

            // 取得結果の通知
            if (result.isSuccess) {
                // 取得結果をLiveDataに通知
                _volumePageListData.postValue(
                    SingleEvent(result.getOrThrow())
                )
            }

            // Error処理
            result.exceptionOrNull()?.let {
                // Logs the failure, then publishes the exception's message and its cause's
                // message, each becoming an empty string when absent.
                LogUtil.e("Error Response, getVolumePage: ${it.message}")
                // Error情報を通知 dataにエラー種別・メッセージが入る
                _errorCode.postValue(
                    ErrorResultModel(
                        it.message.orEmpty(),
                        it.cause?.message.orEmpty()
                    )
                )
            }
        }
    }
}
