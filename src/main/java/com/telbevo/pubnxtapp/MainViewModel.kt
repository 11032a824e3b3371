/*
 * Drives the sign-in and DRM token setup for the main screen and exposes the results as LiveData
 * for a view to observe. The public entry checkUserTokenFlg starts a chain of coroutines:
 * optionally re-send stored tokens, then check whether a volume or story token already exists, and
 * if not, fetch a registration token and personalize it through DRMManager, volume first and story
 * after. The chain shares _isLoading, which is set true when work starts and posted false at every
 * end point, success or failure. Failures are logged to Crashlytics or posted to errorCode or
 * funApiErrorCode, never rethrown.
 */
package com.telbevo.pubnxtapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.domain.model.request.SetUserTokenVolumeRequestModel
import com.telbevo.pubnxtapp.domain.usecase.DeleteUserTokenUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetAndStoreAdIdUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetTelbeVoUserIdUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetImageUrlLoginUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetUserTokenFlgUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetUserTokenStoryUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetUserTokenVolumeUseCase
import com.telbevo.pubnxtapp.domain.usecase.SetUserTokenStoryUseCase
import com.telbevo.pubnxtapp.domain.usecase.SetUserTokenVolumeUseCase
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.util.ApiCryptUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val getAndStoreAdIdUseCase: GetAndStoreAdIdUseCase,
    private val getUserTokenVolumeUseCase: GetUserTokenVolumeUseCase,
    private val getUserTokenStoryUseCase: GetUserTokenStoryUseCase,
    private val setUserTokenVolumeUseCase: SetUserTokenVolumeUseCase,
    private val setUserTokenStoryUseCase: SetUserTokenStoryUseCase,
    private val deleteUserTokenUseCase: DeleteUserTokenUseCase,
    private val getUserTokenFlgUseCase: GetUserTokenFlgUseCase,
    private val getTelbeVoUserIdUseCase: GetTelbeVoUserIdUseCase,
    private val getImageUrlLoginUseCase: GetImageUrlLoginUseCase
) : BaseViewModel() {
    /**
     * Receives failures from fetching the story registration token.
     */
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel>
        get() = _errorCode

    /**
     * Receives failures from fetching the volume registration token, kept apart from errorCode so
     * observers can treat the two calls differently.
     */
    private val _funApiErrorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val funApiErrorCode: LiveData<ErrorResultModel>
        get() = _funApiErrorCode

    private val _isProcessing = MutableLiveData(false)
    private val _isLoading by lazy { MutableLiveData<Boolean>() }
    var isLoading: LiveData<Boolean> = _isLoading

    /**
     * Null means no answer yet; clearIsExistUserTokenVolume resets it to null so the next true or
     * false is seen as fresh.
     */
    private val _isExistUserTokenVolume = MutableLiveData<Boolean?>(null)
    var isExistUserTokenVolume: LiveData<Boolean?> = _isExistUserTokenVolume

    private val _isLoggedIn by lazy { MutableLiveData<Boolean>() }
    var isLoggedIn: LiveData<Boolean> = _isLoggedIn

    /**
     * Fetches a volume registration token with the auth token from createAuthToken; a null result
     * or null token ends the chain silently and clears _isLoading.
     */
    private fun getVolumeRegistrationToken() {
        viewModelScope.launch {
            runCatching {
                // The second argument is 0 here and in getRegistrationTokenForStory.
                LoginRepository().registrationToken(createAuthToken(), 0)
            }.onSuccess { tokenDataModel ->
                tokenDataModel.result?.token?.let { volumeToken ->
                    processVolumeToken(volumeToken)
                } ?: _isLoading.postValue(false)
            }.onFailure { exception ->
                _funApiErrorCode.postValue(ErrorResultModel(exception.message ?: "",
                    exception.cause?.message ?: ""))
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Personalizes the volume token, and only on success moves on to the story token, so a volume
     * failure also skips the story step.
     */
    private fun processVolumeToken(volumeToken: String) {
        viewModelScope.launch {
            runCatching {
                DRMManager().personalizeAsync(volumeToken, ProcessTokenType.VOLUME)
            }.onSuccess {
                getStoryRegistrationToken()
            }.onFailure {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Fetches the story registration token; a null result stops the chain without posting loading
     * false.
     */
    private fun getStoryRegistrationToken() {
        viewModelScope.launch {
            runCatching {
                LoginRepository().getRegistrationTokenForStory(0)
            }.onSuccess { tokenDataModel ->
                tokenDataModel?.let { storyToken ->
                    processStoryToken(storyToken)
                }
            }.onFailure { exception ->
                _errorCode.postValue(ErrorResultModel(exception.message ?: "",
                    exception.cause?.message ?: ""))
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Final step of the registration chain: loading is cleared whether personalization succeeds or
     * fails.
     */
    private fun processStoryToken(storyToken: String) {
        viewModelScope.launch {
            runCatching {
                DRMManager().personalizeAsync(storyToken, ProcessTokenType.STORY)
            }.onSuccess {
                _isLoading.postValue(false)
            }.onFailure {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Returns the wrapped auth token, or an empty string when no auth key is stored; for an empty
     * key the result is "" and Const.getAuthKey is never called.
     */
    private fun createAuthToken(): String {
        val realmRepository = RealmTelbeVoUserInfoRepository()
        var authToken: String? = null
        // The key is read once for the check and again for the encryption, so both reads must
        // return the same stored key.
        if (realmRepository.getTelbeVoAuthKey().isNotEmpty()) {
            authToken = ApiCryptUtil().createAuthToken(RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey())
        }
        return authToken?.let { Const.getAuthKey(it) } ?: ""
    }

    fun getAndStoreAdId() {
        viewModelScope.launch {
            try {
                processUseCase(getAndStoreAdIdUseCase) {}
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }

    /**
     * Entry point: does nothing when no fun user id is stored; otherwise the flag decides whether
     * stored tokens are re-sent first or registration is checked directly.
     */
    fun checkUserTokenFlg() {
        viewModelScope.launch {
            try {
                val funUserId = RealmTelbeVoUserInfoRepository().getFunUserId()
                if (funUserId.isEmpty()) {
                    return@launch
                }
                // True leads to setUserToken, which ends in registerUserToken anyway, so both
                // branches reach the existence check.
                processUseCase(getUserTokenFlgUseCase) { isExist ->
                    if (isExist) {
                        setUserToken()
                    } else {
                        registerUserToken()
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }

    /**
     * Shows loading, then sends the volume token only for a signed-in user, always followed by the
     * story token.
     */
    private fun setUserToken() {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                val userId = RealmTelbeVoUserInfoRepository().getTelbeVoUserId()
                // With an empty user id, the volume step is skipped and only the story token is
                // set.
                if (userId.isNotEmpty()) {
                    processUseCase(setUserTokenVolumeUseCase, SetUserTokenVolumeRequestModel(createAuthToken())) {
                        setUserTokenStory()
                    }
                } else {
                    setUserTokenStory()
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * After the story token is set, the chain re-checks token existence in registerUserToken.
     */
    private fun setUserTokenStory() {
        viewModelScope.launch {
            try {
                processUseCase(setUserTokenStoryUseCase) {
                    registerUserToken()
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * A signed-in user is checked for a volume token, which leads on to the story token too;
     * otherwise only the story token is checked. An existing token clears loading; a missing one
     * starts registration.
     */
    private fun registerUserToken() {
        viewModelScope.launch {
            try {
                val userId = RealmTelbeVoUserInfoRepository().getTelbeVoUserId()
                if (userId.isNotEmpty()) {
                    // Missing volume token starts getVolumeRegistrationToken, which after
                    // personalizing also registers the story token.
                    processUseCase(getUserTokenVolumeUseCase) { isExist ->
                        if (isExist) {
                            _isLoading.postValue(false)
                        } else {
                            _isLoading.postValue(true)
                            getVolumeRegistrationToken()
                        }
                    }
                } else {
                    processUseCase(getUserTokenStoryUseCase) { isExist ->
                        if (isExist) {
                            _isLoading.postValue(false)
                        } else {
                            _isLoading.postValue(true)
                            getStoryRegistrationToken()
                        }
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Posts the volume-token check to isExistUserTokenVolume without touching the loading flag.
     */
    fun isExistUserTokenVolume() {
        viewModelScope.launch {
            try {
                processUseCase(getUserTokenVolumeUseCase) { isExist ->
                    _isExistUserTokenVolume.postValue(isExist)
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun clearIsExistUserTokenVolume() {
        _isExistUserTokenVolume.value = null
    }

    fun deleteUserToken() {
        viewModelScope.launch {
            try {
                processUseCase(deleteUserTokenUseCase) {}
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }

    /**
     * Posts true to isLoggedIn when the stored user id is non-empty, false when empty.
     */
    fun getTelbeVoUserId() {
        viewModelScope.launch {
            try {
                processUseCase(getTelbeVoUserIdUseCase) { userId: String ->
                    _isLoggedIn.postValue(userId.isNotEmpty())
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }

    /**
     * Calls back false only when the host cannot be resolved, which also posts the exception; any
     * other failure, or success, calls back true.
     */
    fun getLoginMerit(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                processUseCase(getImageUrlLoginUseCase) {}
                callback(true)
            } catch (e: Exception) {
                if (e is UnknownHostException) {
                    _exception.postValue(e)
                    callback(false)
                } else {
                    // Failures other than an unknown host still report true, so the caller
                    // proceeds as if the call worked.
                    callback(true)
                }
            }
        }
    }

    val isProcessing: LiveData<Boolean>
        get() = _isProcessing

    /**
     * Sets the value directly, so callers must be on the main thread.
     */
    fun applyProcessing(isProcessing: Boolean) {
        _isProcessing.value = isProcessing
    }
}
