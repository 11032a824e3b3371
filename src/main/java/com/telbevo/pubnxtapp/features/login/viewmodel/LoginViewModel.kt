/*
 * Backs the login and sign-up screens. The email and password fields drive two button-enable
 * flags, and each login call starts a chain of coroutines that report back through LiveData. A
 * successful credential or token login stores the user id and auth key, registers login info with
 * the server, then checks member status. A "0" member result refreshes the user's volumes and
 * fetches a volume registration token; DRM processing of that token leads to fetching and
 * processing a story token, and the chain ends by posting a LoginResult with isProceedToken true.
 * Every step launches its own coroutine on viewModelScope and posts failures to errorCode or
 * funApiErrorCode, so results arrive asynchronously. Each registration compares the stored fun
 * user ids with the server's and wipes local story and volume data when they differ.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmTelbeVoUserInfoModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.domain.usecase.GetImageUrlLoginUseCase
import com.telbevo.pubnxtapp.domain.usecase.UpdateNotifySettingUseCase
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.funserver.FunServerApiClient
import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository
import com.telbevo.pubnxtapp.features.login.model.LoginResultFunModel
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.util.ApiCryptUtil
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Injected dependencies are held for the ViewModel's lifetime. The repositories, DRMManager,
 * ApiCryptUtil and FunServerApiClient used below are built with () inside each method instead.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val loginRepository: LoginRepository,
    private val updateNotifySettingUseCase: UpdateNotifySettingUseCase,
    private val myVolumeRepository: MyVolumeRepository,
    internal val getImageUrlLoginUseCase: GetImageUrlLoginUseCase,
) : BaseViewModel() {

    /**
     * Written by the view. Every change re-runs the validators registered in init, and an unset
     * value is validated as an empty string, so it fails.
     */
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    /**
     * True only when email matches EMAIL and password matches the password pattern. It has no
     * value until email or password first emits.
     */
    private val _buttonEnabledState = MediatorLiveData<Boolean>()
    val buttonEnabledState: LiveData<Boolean> get() = _buttonEnabledState

    /**
     * Depends on email alone, checked against the stricter REGIST_EMAIL pattern.
     */
    private val _buttonSignUpEnabledState = MediatorLiveData<Boolean>()
    val buttonSignUpEnabledState: LiveData<Boolean> get() = _buttonSignUpEnabledState

    /**
     * Receives failures of sign-up, the story-token fetch, volume updates and both
     * logInInfoRegister forms. It is created on first access.
     */
    internal val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData()
    }

    val errorCode: LiveData<ErrorResultModel>
        get() = _errorCode

    /**
     * Receives failures of the server steps: login, token login, member checks and the
     * volume-token fetch. The exception message becomes the code and the cause's message the
     * detail.
     */
    private val _funApiErrorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData()
    }

    val funApiErrorCode: LiveData<ErrorResultModel>
        get() = _funApiErrorCode

    /**
     * A single LoginResult type carries login info, the token-processed flag, an error message or
     * an agreement counter. Observers must check which field was set.
     */
    internal val _loginResult: MutableLiveData<LoginResult> by lazy {
        MutableLiveData<LoginResult>()
    }

    val loginResult: LiveData<LoginResult>
        get() = _loginResult

    /**
     * Holds the raw string returned by the repository's signUp.
     */
    private val _signInResult: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val signInResult: LiveData<String>
        get() = _signInResult

    /**
     * Holds the placeholder string "async_image_loading" until getLoginMerit posts the image URL,
     * or null if the use case throws.
     */
    internal val _explanationImage: MutableLiveData<String?> = MutableLiveData("async_image_loading")

    val explanationImage: LiveData<String?>
        get() = _explanationImage

    /**
     * Same lifecycle as explanationImage, fed with the banner URL.
     */
    internal val _explanationBanner: MutableLiveData<String?> = MutableLiveData("async_image_loading")

    val explanationBanner: LiveData<String?>
        get() = _explanationBanner

    /**
     * The mediators re-evaluate on every email or password emission until onCleared removes these
     * sources.
     */
    init {
        _buttonEnabledState.addSource(email) { validateLogin() }
        _buttonEnabledState.addSource(password) { validateLogin() }
        _buttonSignUpEnabledState.addSource(email) { validateSignUp() }
    }

    /**
     * Detaches the sources added in init so the mediators stop observing email and password.
     */
    override fun onCleared() {
        super.onCleared()
        _buttonEnabledState.removeSource(email)
        _buttonEnabledState.removeSource(password)
        _buttonSignUpEnabledState.removeSource(email)
    }

    /**
     * Login request.
     */
    fun login(mailAddress: String, password: String, context: Context) {
        // Result code "0" counts as success: the auth info is stored and posted, then login info
        // is registered, which continues the chain. Any other code posts the response message
        // instead.
        viewModelScope.launch {
            runCatching {
                loginRepository.login(mailAddress, password, Const.getAuthKey(""))
            }.onSuccess {
                    response ->
                LogUtil.e(response.toString())
                // Example: resultCode "0" stores and registers; resultCode "1" with a null message
                // posts LoginResult(errorMessage = "unknown error") and stops.
                if (response.resultCode == "0") {
                    response.authInfoModel?.let {
                        // Missing id or key fields are stored as empty strings. If authInfoModel
                        // is null, nothing is stored or posted, yet registration below still runs.
                        RealmTelbeVoUserInfoRepository().setTelbeVoUserId(it.telbevoUserId ?: "", it.telbevoAuthKey ?: "")
                        _loginResult.postValue(LoginResult(RealmTelbeVoUserInfoModel(it.telbevoUserId ?: "", it.telbevoAuthKey ?: "")))
                    }
                    // Launches its own coroutine and returns at once. Its outcome arrives later
                    // through loginResult or funApiErrorCode.
                    logInInfoRegister(response, context)
                } else {
                    val message = response.message ?: "unknown error"
                    _loginResult.postValue(LoginResult(errorMessage = message))
                }
            }.onFailure { err ->
                if (err.message == "15000") {
                    // "15000": agreement required
                    _loginResult.postValue(LoginResult(requireAgreement = 1))
                } else {
                    // Any exception other than one whose message is exactly "15000" is reported
                    // with empty strings in place of null messages. The "15000" case posts
                    // requireAgreement = 1 instead.
                    _funApiErrorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
                }
            }
        }
    }

    /**
     * Login with a token.
     */
    fun loginByToken(token: String, context: Context) {
        viewModelScope.launch {
            runCatching {
                loginRepository.loginByToken(token, Const.getAuthKey(""))
            }.onSuccess { response ->
                LogUtil.e(response.toString())
                // Unlike login, this path does not check resultCode: registration starts for any
                // successful response, and the auth info is stored only when present.
                logInInfoRegister(response, context)
                response.authInfoModel?.let {
                    RealmTelbeVoUserInfoRepository().setTelbeVoUserId(it.telbevoUserId ?: "", it.telbevoAuthKey ?: "")
                    _loginResult.postValue(LoginResult(RealmTelbeVoUserInfoModel(it.telbevoUserId ?: "", it.telbevoAuthKey ?: "")))
                }
            }.onFailure { err ->
                _funApiErrorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * SignUp request
     */
    fun signUp(mailAddress: String) {
        // Posts whatever string the repository returns. Failures go to errorCode rather than
        // funApiErrorCode.
        viewModelScope.launch {
            runCatching {
                loginRepository.signUp(mailAddress)
            }.onSuccess { response ->
                _signInResult.postValue(response)
            }.onFailure { err ->
                LogUtil.e("Error Response, signUpTemporary: ${err.message}")
                _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * Update notification setting.
     */
    fun updateNotifySetting() {
        // The empty lambda ignores the use case's result. Failures are only logged to Crashlytics,
        // and nothing is posted to the view.
        viewModelScope.launch {
            try {
                processUseCase(updateNotifySettingUseCase) { }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }

    /**
     * Register login info.
     */
    fun logInInfoRegister(context: Context) {
        // Re-registers using the stored user id and "0". It continues like the private overload
        // but starts the member check with times = 1.
        viewModelScope.launch {
            runCatching {
                val userId = UserInfoRepository().telbeVoUserId
                // With no stored id, the request is skipped and onSuccess runs with null. The key
                // and DRM steps are then skipped, any non-empty stored fun user id counts as a
                // mismatch, and the stored id is overwritten with "".
                if (userId != null) {
                    loginRepository.registerLoginInfo(userId, "0")
                } else {
                    null
                }
            }.onSuccess { registerLoginInfoResponse ->

                registerLoginInfoResponse?.expressPlayDeregistrationXml?.let {
                    // Non-empty deregistration XML from the server is handed to DRM as a
                    // DE_REGISTRATION token, with the remaining arguments empty.
                    if (it.isNotEmpty()) {
                        val drmManager = DRMManager()
                        drmManager.processToken(it, ProcessTokenType.DE_REGISTRATION, "", "", "")
                    }
                }

                // The decrypted funAuthKey is saved as the common encryption key. The analytics
                // user id is set only when decryption gives a non-null key.
                val key = registerLoginInfoResponse?.let { ApiCryptUtil().decryptAcDecKey(it.funAuthKey) }
                if (key != null) {
                    RealmTelbeVoUserInfoRepository().setCommonEncryptKey(key)
                    AnalyticsManager.setUserId(context, UserInfoRepository().getFunId())
                }

                // FUN user id differs from the stored one
                val funUserId = RealmTelbeVoUserInfoRepository().getFunUserId()
                // Example: stored id "A" and response id "B" wipe local stories and volumes. A
                // stored "" keeps them, so the comparison only fires once an id has been saved.
                if (funUserId.isNotEmpty() &&
                    registerLoginInfoResponse?.funUserId != funUserId
                ) {
                    RealmStoryRepository().deleteStoryInfo()
                    RealmVolumeRepository().deleteVolumeInfo()
                }

                // FUN user id differs from the stored backup one
                val backupFunUserId = RealmTelbeVoUserInfoRepository().getBackupFunUserId()
                // Same comparison against the backup id. The backup id is also deleted on a
                // mismatch, and when both checks fire, the data is deleted twice.
                if (backupFunUserId.isNotEmpty() &&
                    registerLoginInfoResponse?.funUserId != backupFunUserId
                ) {
                    RealmStoryRepository().deleteStoryInfo()
                    RealmVolumeRepository().deleteVolumeInfo()
                    RealmTelbeVoUserInfoRepository().deleteBackupUserId()
                }

                // update FUN user id
                RealmTelbeVoUserInfoRepository().setFunUserId(registerLoginInfoResponse?.funUserId ?: "")

                // Passing 1 means an agreement-required reply posts requireAgreement = 2.
                checkUser(1)
            }.onFailure { err ->
                val message = err.localizedMessage ?: ""
                // On failure, the error is posted both as a loginResult message and to errorCode.
                // The stored user info is deleted, so the stored id and key are gone for later
                // calls.
                LogUtil.e(message)
                _loginResult.postValue(
                    LoginResult(errorMessage = err.localizedMessage ?: "network error")
                )
                LogUtil.e("on error delete book live user info")
                RealmTelbeVoUserInfoRepository().deleteTelbeVoUserInfo()
                LogUtil.e("Error Response, resisterLoginInfo: ${err.message}")
                _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * Register login info with access token.
     */
    private fun logInInfoRegister(result: LoginResultFunModel, context: Context) {
        // Registers the TelbeVo user id of the login response; the steps stand in
        // LoginViewModelLogInInfoRegister.kt.
        viewModelScope.launch {
            handleLogInInfoRegister(result, context)
        }
    }

    /**
     * Registration get token.
     * @param authKey user auth key
     */
    private fun getVolumeRegistrationToken(authKey: String) {
        // Passes 0 as the second argument. When the response carries no token, the chain stops
        // with nothing posted.
        viewModelScope.launch {
            runCatching {
                loginRepository.registrationToken(authKey, 0)
            }.onSuccess {
                it.result?.token?.let { token ->
                    processVolumeToken(token)
                }
            }.onFailure { err ->
                _funApiErrorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * Process volume token.
     */
    private fun processVolumeToken(volumeToken: String) {
        // Registers the volume token with DRM. The story token is requested only after this
        // succeeds, so volume registration always precedes story registration.
        viewModelScope.launch {
            processVolumeTokenAsync(volumeToken)
        }
    }

    /**
     * Get registration token for story.
     */
    internal fun getStoryRegistrationToken() {
        viewModelScope.launch {
            val funToken = 0
            runCatching {
                // mode is the fixed 0 set above. A null response ends the chain without
                // posting anything.
                loginRepository.getRegistrationTokenForStory(mode = funToken)
            }.onSuccess { response ->
                response?.let {
                    processStoryToken(it)
                }
            }.onFailure { err ->
                val message = err.localizedMessage ?: "get story token failed."
                LogUtil.e(message)
                _loginResult.postValue(
                    LoginResult(
                        errorMessage = message
                    )
                )
                // The failure is posted twice: as a loginResult error message and to errorCode.
                _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * The last link of the chain: DRM registration of the story token, after which loginResult
     * gets isProceedToken = true with the stored login info.
     */
    private fun processStoryToken(storyToken: String) {
        viewModelScope.launch {
            processStoryTokenAsync(storyToken)
        }
    }

    /**
     * Check user.
     */
    internal suspend fun checkUser(times: Int = 0) {
        // Launches a child coroutine, so the call returns before the member info arrives. "0"
        // starts the volume refresh and the volume-token fetch side by side. "15000" posts times +
        // 1. Any other code, or a null response, posts nothing.
        viewModelScope.launch {
            runCatching {
                // The auth token is rebuilt from the stored auth key, so the key must be saved
                // before this runs; otherwise an empty token is sent.
                FunServerApiClient().getMemberInfo(createAuthToken())
            }.onSuccess { getMemberInfoResponse ->
                if (getMemberInfoResponse?.resultCode == "0") {
                    updateUserVolume()
                    getVolumeRegistrationToken(createAuthToken())
                } else if (getMemberInfoResponse?.resultCode == "15000") {
                    // agreement required
                    _loginResult.postValue(
                        LoginResult(requireAgreement = times + 1)
                    )
                }
            }.onFailure { err ->
                _funApiErrorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * A public, non-suspending form of checkUser with identical branches. With the default times =
     * 0, an agreement demand posts requireAgreement = 1.
     */
    fun checkMember(times: Int = 0) {
        viewModelScope.launch {
            runCatching {
                FunServerApiClient().getMemberInfo(createAuthToken())
            }.onSuccess { getMemberInfoResponse ->
                if (getMemberInfoResponse?.resultCode == "0") {
                    updateUserVolume()
                    getVolumeRegistrationToken(createAuthToken())
                } else if (getMemberInfoResponse?.resultCode == "15000") {
                    // agreement required
                    _loginResult.postValue(
                        LoginResult(requireAgreement = times + 1)
                    )
                }
            }.onFailure { err ->
                _funApiErrorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * Reset valid user.
     */
    fun resetValidUser() {
        // Posts requireAgreement = 0 with the stored id and key, then re-checks with times = 1, so
        // a repeated agreement demand yields 2.
        _loginResult.postValue(
            LoginResult(
                requireAgreement = 0,
                loginInfo = RealmTelbeVoUserInfoModel(
                    telbeVoUserId = RealmTelbeVoUserInfoRepository().getTelbeVoUserId(),
                    telbeVoAuthKey = RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey()
                )
            )
        )
        viewModelScope.launch {
            checkUser(times = 1)
        }
    }

    // region validation email and password

    /**
     * Validate login
     */
    private fun validateLogin() {
        // An empty email or password fails, because a null value becomes "", which neither pattern
        // matches.
        _buttonEnabledState.value = validateEmail() && validatePassword()
    }

    /**
     * Validate signup
     */
    private fun validateSignUp() {
        _buttonSignUpEnabledState.value = validateSignUpEmail()
    }

    /**
     * Validate email
     */
    private fun validateEmail(): Boolean {
        // matches() needs the whole string to fit: "a@b" passes, while "a@b@c" and "@b" fail.
        val matcher = EMAIL.matcher(email.value ?: "")
        return matcher.matches()
    }

    /**
     * Exactly one @, with 1 to 256 non-@ characters before it and 1 to 100 after it.
     */
    val EMAIL = Pattern.compile("[^@]{1,256}@[^@]{1,100}")

    /**
     * Validate email
     */
    private fun validateSignUpEmail(): Boolean {
        val matcher = REGIST_EMAIL.matcher(email.value ?: "")
        return matcher.matches()
    }

    val REGIST_EMAIL = Pattern.compile("^[a-zA-Z0-9_.+-]+@([a-zA-Z0-9][a-zA-Z0-9-]*(\\.[^@\\s]+))")

    /**
     * Validate password
     */
    private fun validatePassword(): Boolean {
        // One character from the listed set followed by at least five more of any kind, so six
        // characters is the minimum. "abc123" matches, "abc12" does not, and "#abcde" fails on its
        // first character.
        val pattern = Pattern.compile("([a-zA-Z0-9!@;:]).{5,}$")
        val matcher = pattern.matcher(password.value ?: "")
        return matcher.matches()
    }

    // endregion

    /**
     * User Volume.
     */
    private fun updateUserVolume() {
        // Passes true to the repository. The success value is only logged, and failures go to
        // errorCode.
        viewModelScope.launch {
            runCatching {
                myVolumeRepository.updateUserVolume(true)
            }.onSuccess { isSuccess ->
                LogUtil.i("success, updateUserVolume: $isSuccess")
            }.onFailure { err ->
                LogUtil.e("Error Response, updateUserVolume: ${err.message}")
                _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * User Volume.
     */
    fun userVolume() {
        // A public form of updateUserVolume with the same call and the same error handling.
        viewModelScope.launch {
            runCatching {
                myVolumeRepository.updateUserVolume(true)
            }.onSuccess { isSuccess ->
                LogUtil.i("success, updateUserVolume: $isSuccess")
            }.onFailure { err ->
                LogUtil.e("Error Response, updateUserVolume: ${err.message}")
                _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
            }
        }
    }

    /**
     * An empty stored auth key yields "" without calling ApiCryptUtil. Otherwise the key is turned
     * into a token and then passed through Const.getAuthKey.
     */
    private fun createAuthToken(): String {
        val encryptKey = if (RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey().isNotEmpty()) {
            ApiCryptUtil().createAuthToken(RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey())
        } else {
            null
        }
        val authToken = encryptKey?.let { Const.getAuthKey(it) }

        // Falls back to "" when no token could be built.
        return authToken ?: ""
    }

    fun getLoginMerit() {
        viewModelScope.launch {
            try {
                // On success, both URLs are posted from the use case's login merit. Any exception
                // posts null to both, replacing the loading placeholder.
                processUseCase(getImageUrlLoginUseCase, LoginViewModelLoginMeritListener(this@LoginViewModel))
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
                _explanationImage.postValue(null)
                _explanationBanner.postValue(null)
            }
        }
    }

    /**
     * data class of login result
     */
    data class LoginResult(
        val loginInfo: RealmTelbeVoUserInfoModel = RealmTelbeVoUserInfoModel(),
        val isProceedToken: Boolean = false,
        val isProceedFunUserId: Boolean = false,
        val errorMessage: String = "",
        val requireAgreement: Int = 0
    )
}
