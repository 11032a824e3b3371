/*
 * Posts the tracking setting through the repository and fetches the advertising ID through a use
 * case, each in its own coroutine on viewModelScope. A failed post surfaces as an ErrorResultModel
 * on errorCode, and the use case's result arrives on trackingResult. Both LiveData are set with
 * postValue, so they can be updated from any thread.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.domain.usecase.GetAndStoreAdIdUseCase
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.preference.model.AdvertisingIdInfo
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingRequestModel
import com.telbevo.pubnxtapp.features.preference.repository.SettingRepository
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    internal val settingRepository: SettingRepository,
    private val getAndStoreAdIdUseCase: GetAndStoreAdIdUseCase
): BaseViewModel() {
    // region member variables
    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy { MutableLiveData<ErrorResultModel>() }
    /**
     * Assigning the lazy backing field here runs its initializer during construction, so the
     * public read-only view and the private mutable one are the same instance.
     */
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _trackingResult: MutableLiveData<AdvertisingIdInfo> by lazy { MutableLiveData<AdvertisingIdInfo>() }
    val trackingResult: LiveData<AdvertisingIdInfo> = _trackingResult


    // endregion member variables

    // region internal method
    /**
     * Post tracking state to api.
     * Use settings screen.
     */
    fun sendTrackingSetting(settingVal: Int){
        viewModelScope.launch {
            val trackingSettingRequestModel = TrackingSettingRequestModel(settingVal)
            runCatching {
                settingRepository.sendTrackingState(trackingSettingRequestModel)
            }.onSuccess {
                LogUtil.e("${it.trackingAllowed}")
            }.onFailure {
                LogUtil.e("Error Response, postTrackingState: ${it.message}")
                // A null message or a null cause message becomes an empty string, so
                // ErrorResultModel always receives two non-null strings.
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun getAndStoreAdId() {
        viewModelScope.launch {
            try {
                processUseCase(getAndStoreAdIdUseCase) { adIdInfo ->
                    // 成功時の処理
                    _trackingResult.postValue(adIdInfo as AdvertisingIdInfo)
                }
            } catch (ex: Exception) {
                // Exceptions that reach this catch are only logged to Crashlytics and are not
                // posted to errorCode or trackingResult.
                FirebaseCrashlyticsManager.logException(ex)
            }
        }
    }
    // endregion internal method
}
