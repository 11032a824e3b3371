/*
 * Rechecks whether the server has left maintenance by requesting home content through
 * HomeContentRepository, and reports the outcome through three LiveData streams wrapped in
 * SingleEvent. A successful fetch posts false to isMaintenance. A failure whose message maps to
 * the MAINTENANCE result type posts true to isMaintenance along with the server's message. Any
 * other failure posts an ErrorResultModel to errorCode. The isConfirmingMaintenance flag stops a
 * call from launching another request while one is still pending.
 */
package com.telbevo.pubnxtapp.features.maintenance.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.home.repository.HomeContentRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MaintenanceViewModel @Inject constructor(private val homeContentRepository: HomeContentRepository) : ViewModel() {

    private val _errorCode: MutableLiveData<SingleEvent<ErrorResultModel>> by lazy {
        MutableLiveData<SingleEvent<ErrorResultModel>>()
    }
    val errorCode: LiveData<SingleEvent<ErrorResultModel>> = _errorCode

    private val _isMaintenance: MutableLiveData<SingleEvent<Boolean>> by lazy {
        MutableLiveData<SingleEvent<Boolean>>()
    }
    val isMaintenance: LiveData<SingleEvent<Boolean>> = _isMaintenance

    private val _maintenanceMessage: MutableLiveData<SingleEvent<String>> by lazy {
        MutableLiveData<SingleEvent<String>>()
    }
    val maintenanceMessage: LiveData<SingleEvent<String>> = _maintenanceMessage

    /**
     * The flag is set inside the coroutine and cleared in both outcome branches, so it stays true
     * from the start of the fetch until its result has been handled.
     */
    private var isConfirmingMaintenance = false
    fun confirmMaintenance() {
        if (!isConfirmingMaintenance) {
            viewModelScope.launch {
                runCatching {
                    isConfirmingMaintenance = true
                    homeContentRepository.getHomeContent()
                }
                    .onSuccess { homeContent ->
                        isConfirmingMaintenance = false
                        _isMaintenance.postValue(SingleEvent(false))
                    }
                    .onFailure { ex ->
                        isConfirmingMaintenance = false
                        // The exception message is read as the API result code and the cause's
                        // message as the detail text, and each falls back to an empty string when
                        // it is null.
                        val errorResultModel =
                            ErrorResultModel(ex.message ?: "", ex.cause?.message ?: "")
                        val apiResultType = BladeServerApiResultType.fromApiResultCode(ex.message ?: "")
                        if (apiResultType == BladeServerApiResultType.MAINTENANCE) {
                            _isMaintenance.postValue(SingleEvent(true))
                            // The maintenance text comes from the exception's cause rather than
                            // its message, the same value stored as the detail in
                            // errorResultModel.
                            _maintenanceMessage.postValue(SingleEvent(ex.cause?.message ?: ""))
                        } else {
                            _errorCode.postValue(SingleEvent(errorResultModel))
                        }
                        LogUtil.e("Error Response: $ex")
                    }
            }
        }
    }
}
