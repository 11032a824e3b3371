/*
 * Obtains or restores the guest user identity and keeps a single LiveData of user and DRM state
 * current for the view. funGuestUser calls the API only when no fun user ID is stored, then saves
 * it, updates notification settings and fetches a story registration token. That token is used for
 * DRM personalization, and on success userInfo is rebuilt from the stored IDs. deleteDrmInfo
 * removes all licenses and steps drmState through CleaningState, with every step written through
 * setPostStatus into the same userInfo LiveData. Errors from the user and token calls go to
 * errorCode, and the user call also drives loadingState.
 */
package com.telbevo.pubnxtapp.features.funUserWatcher.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmUserIdModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.domain.usecase.UpdateNotifySettingUseCase
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.funUserWatcher.repository.FunUserWatcherRepository
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository
import com.telbevo.pubnxtapp.util.convertExceptionToAPIResultModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Most work runs in viewModelScope and is cancelled when the ViewModel is cleared; DRM cleaning
 * uses its own scope and is not.
 */
@HiltViewModel
class FunUserWatcherViewModel @Inject constructor(
    private val updateNotifySettingUseCase: UpdateNotifySettingUseCase,

    ) : BaseViewModel() {
    /**
     * @property drmState drmの削除状態
     * @property loginInfo ユーザー情報
     */
    data class HomeInitData(
        var drmState: CleaningState = CleaningState.NORMAL,
        var loginInfo: RealmUserIdModel,
    )

    /**
     * @property userInfo ユーザー情報
     */
    private val _userInfo = MutableLiveData<HomeInitData>()
    /**
     * Read-only view of _userInfo; the user-ID calls and the DRM cleaning both post to it, so each
     * post replaces whatever the other last set.
     */
    val userInfo: LiveData<HomeInitData> = _userInfo

    /**
     * APIで発生したエラーを保持
     */
    private val _errorCode =
        MutableLiveData<ErrorResultModel>()
    /**
     * Read-only view of _errorCode, posted by both the fun-user call and the registration-token
     * call.
     */
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    /**
     * APIの処理中などのステータスを保持
     */
    private val _loadingState: MutableLiveData<LoadingState> = MutableLiveData(LoadingState.NONE)
    /**
     * Exposed without the mutable type so only this ViewModel changes the loading state.
     */
    val loadingState: LiveData<LoadingState>
        get() = _loadingState

    /**
     * ローディングのステータス
     */
    enum class LoadingState {
        /**
         * Initial value, kept until funGuestUser has to call the API; the stored-ID path never
         * changes it.
         */
        NONE,
        LOADING,
        SUCCESS,
        FAILURE
    }

    /**
     * FunUserWatcherのAPIを叩いてuserInfoを設定
     * funUserIdの処理
     * registration tokenの取得
     */
    fun funGuestUser(context: Context) {
        // Everything below starts on the main dispatcher, so the direct .value assignments to
        // _loadingState are allowed here.
        viewModelScope.launch {
            val realmRepository = RealmTelbeVoUserInfoRepository()
            // An empty stored fun user ID is the only case that calls the API; otherwise userInfo
            // is built from local storage.
            if (realmRepository.getFunUserId().isEmpty()) {
                _loadingState.value = LoadingState.LOADING
                runCatching {
                    // Logs the terminal ID before the call so a later failure report carries it.
                    Firebase.crashlytics.log("FunUserWatcherRepository().funUser() terminalId : ${realmRepository.getTerminalId()}")
                    FunUserWatcherRepository().funUser()
                }.onSuccess { response ->
                    if (RealmTelbeVoUserInfoRepository().getBackupFunUserId().isNotEmpty()
                        && response.funUserId != RealmTelbeVoUserInfoRepository()
                            .getBackupFunUserId()
                    ) {
                        // A returned ID that differs from a non-empty backup ID means a different
                        // user, so stored stories, volumes and the backup ID are cleared before
                        // the new ID is saved.
                        RealmStoryRepository().deleteStoryInfo()
                        RealmVolumeRepository().deleteVolumeInfo()
                        RealmTelbeVoUserInfoRepository().deleteBackupUserId()
                    }
                    // Saved before the follow-up steps because processToken later rebuilds
                    // userInfo from the stored ID.
                    RealmTelbeVoUserInfoRepository().setFunUserId(response.funUserId)

                    // FirebaseAnalyticsへのユーザー識別情報設定
                    AnalyticsManager.setUserId(context, response.funUserId)

                    // notifySettingの更新
                    updateNotifySetting()

                    // Both updateNotifySetting and this call launch their own coroutines and
                    // return at once, so SUCCESS is set before either finishes.
                    getStoryRegistrationToken()
                    _loadingState.value = LoadingState.SUCCESS
                }.onFailure { exception ->
                    LogUtil.e("Error Response, funUser: ${exception.message}")

                    // Fields fall back in order: the parsed API result, then the exception, then
                    // an empty string. For example, if nothing is parsed and the message is
                    // "timeout", code becomes "timeout", result becomes "" and message is the
                    // cause's message or "".
                    val errorResult = convertExceptionToAPIResultModel(exception)
                    val code = errorResult?.code ?: exception?.message ?: ""
                    val result = errorResult?.result ?: ""
                    val message = errorResult?.message ?: exception?.cause?.message ?: ""
                    Firebase.crashlytics.log("\"/fun-user\" APIレスポンス：Error")
                    // Reports a fixed exception with the terminal ID and API fields attached as
                    // custom keys, separate from the breadcrumb log above.
                    FirebaseCrashlyticsManager.logException(
                        Exception("ターミナルID取得調査ログ"),
                        mapOf(
                            FirebaseCrashlyticsManager.CustomKey.TERMINAL_ID.key to realmRepository.getTerminalId(),
                            FirebaseCrashlyticsManager.CustomKey.API_CODE.key to code,
                            FirebaseCrashlyticsManager.CustomKey.API_RESULT.key to result,
                            FirebaseCrashlyticsManager.CustomKey.API_MESSAGE.key to message,
                        )
                    )
                    // postValue is applied on a later main-thread pass, while FAILURE below is set
                    // at once, so a loadingState observer can react before errorCode changes.
                    _errorCode.postValue(
                        ErrorResultModel(
                            exception.message ?: "",
                            exception.cause?.message ?: ""
                        )
                    )
                    _loadingState.value = LoadingState.FAILURE
                }
            } else {
                // drmState keeps its default NORMAL, and the fun user ID fills both the second and
                // third fields of RealmUserIdModel.
                _userInfo.postValue(
                    FunUserWatcherViewModel.HomeInitData(
                        loginInfo = RealmUserIdModel(
                            realmRepository.getTerminalId(),
                            realmRepository.getFunUserId(),
                            realmRepository.getFunUserId(),
                            realmRepository.getTelbeVoAuthKey()
                        )
                    )
                )
            }
        }
    }

    /**
     * 端末内からユーザーIDを取得してuserInfoを設定
     */
    fun getFunUser() {
        // Reads local storage only and does not touch loadingState or errorCode.
        val realmRepository = RealmTelbeVoUserInfoRepository()

        // Builds the same HomeInitData as the stored-ID branch of funGuestUser.
        _userInfo.postValue(
            FunUserWatcherViewModel.HomeInitData(
                loginInfo = RealmUserIdModel(
                    realmRepository.getTerminalId(),
                    realmRepository.getFunUserId(),
                    realmRepository.getFunUserId(),
                    realmRepository.getTelbeVoAuthKey()
                )
            )
        )
    }

    /**
     * ユーザー情報をリセット
     */
    fun resetUserInfo() {
        // Posts empty IDs with drmState reset to NORMAL.
        _userInfo.postValue(HomeInitData(loginInfo = RealmUserIdModel()))
    }

    /**
     * 通知設定をサーバに送信して更新する
     */
    private fun updateNotifySetting() {
        // processUseCase comes from BaseViewModel; the empty block means the result is not used
        // here.
        viewModelScope.launch {
            // Any Exception is caught, so a failed update never reaches the fun-user flow that
            // launched it.
            try {
                processUseCase(updateNotifySettingUseCase) {
                }
            } catch (exception: Exception) {
                // すべてのExceptionはFirebaseCrashlyticsにログ送信する
                FirebaseCrashlyticsManager.logException(exception)
            }
        }
    }

    /**
     * ストーリー用のregistration token取得
     */
    private fun getStoryRegistrationToken() {
        // Launched separately, so a token failure posts to errorCode but leaves loadingState at
        // SUCCESS.
        viewModelScope.launch {
            runCatching {
                // A null response is skipped silently by the let below.
                LoginRepository().getRegistrationTokenForStory(0)
            }.onSuccess { response ->
                response?.let { processToken(it) }
            }.onFailure { exception ->
                LogUtil.e("Error Response, registrationToken: ${exception.message}")
                _errorCode.postValue(
                    ErrorResultModel(
                        exception.message ?: "",
                        exception.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     *  取得したtokenでDRMのパーソナライズを行い、成功したらuserInfoを設定
     */
    private suspend fun processToken(token: String) {
        // The launch returns at once, so this suspend function finishes before personalization
        // ends.
        viewModelScope.launch {
            // There is no onFailure, so a failed personalization leaves userInfo as it was and
            // posts no error.
            runCatching {
                DRMManager().personalizeAsync(
                    token,
                    ProcessTokenType.STORY
                )
            }.onSuccess {
                // Posting a new HomeInitData resets drmState to NORMAL and replaces any cleaning
                // progress shown.
                _userInfo.postValue(
                    FunUserWatcherViewModel.HomeInitData(
                        loginInfo = RealmUserIdModel(
                            RealmTelbeVoUserInfoRepository().getTerminalId(),
                            RealmTelbeVoUserInfoRepository().getFunUserId(),
                            RealmTelbeVoUserInfoRepository().getFunUserId(),
                            RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey()
                        )
                    )
                )
            }

        }
    }

    /**
     * 所持しているライセンスを削除し、クリーン化の進捗をuserInfoに通知
     */
    fun deleteDrmInfo() {
        // A new IO scope with SupervisorJob keeps cleaning running even if the ViewModel is
        // cleared, and setPostStatus is therefore called off the main thread.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            runCatching {
                setPostStatus(CleaningState.TOKEN_REMOVING)
                // This is the only real work; the later stages only post their own states, so once
                // it succeeds the states run straight through to CLEANED.
                DRMManager().removeAllLicenses()
            }.onSuccess {
                // Several postValue calls in a row can merge into one main-thread update, so
                // observers may see only the last state, not every step.
                setPostStatus(CleaningState.TOKEN_REMOVED)

                runCatching {
                    setPostStatus(CleaningState.FILE_REMOVING)
                }.onSuccess {
                    setPostStatus(CleaningState.FILE_REMOVED)
                    runCatching {
                        setPostStatus(CleaningState.USER_REMOVING)
                    }.onSuccess {
                        setPostStatus(CleaningState.USER_REMOVED)
                        runCatching {
                            setPostStatus(CleaningState.SDK_INITIALIZING)
                        }.onSuccess {
                            setPostStatus(CleaningState.CLEANED)
                        }.onFailure {
                            LogUtil.e(it.localizedMessage ?: "failed init drm")
                            setPostStatus(CleaningState.ERROR_OCCURRED)
                        }
                    }.onFailure {
                        LogUtil.e(it.localizedMessage ?: "failed reset user drm")
                        setPostStatus(CleaningState.ERROR_OCCURRED)
                    }
                }.onFailure {
                    LogUtil.e(it.localizedMessage ?: "failed remove file drm")
                    setPostStatus(CleaningState.ERROR_OCCURRED)
                }
            }.onFailure {
                LogUtil.e(it.localizedMessage ?: "failed remove token")
                setPostStatus(CleaningState.ERROR_OCCURRED)
                // Only a license-removal failure is sent to Crashlytics; the inner stages only
                // log.
                FirebaseCrashlyticsManager.drmLogThrowable(
                    it,
                    null,
                    "LicenseStore().enumerateContentIds() or LicenseStore().findLicensesByContentIds((String[] var1))"
                )
            }
        }
    }


    /**
     * 引数で指定された状態をviewに渡すためPost
     * @param drmState
     */
    private fun setPostStatus(drmState: CleaningState) {
        // Reads the value already applied, not one still pending from postValue, so quick calls
        // before the first update each build a new object.
        val postObj: HomeInitData
        if (userInfo.value != null) {
            // Changes drmState on the object held by the LiveData, so anyone holding it sees the
            // change before the post arrives.
            postObj = userInfo.value!!
            postObj.drmState = drmState
        } else {
            // With no data yet, posts the state with empty IDs; for example, TOKEN_REMOVING on a
            // fresh ViewModel gives HomeInitData(TOKEN_REMOVING, RealmUserIdModel()).
            postObj = HomeInitData(drmState, RealmUserIdModel())
        }
        _userInfo.postValue(postObj)
    }

    /**
     * DRMクリーン化実行時に利用するstate
     */
    enum class CleaningState {
        /**
         * Entry order is the progress order used by isAtLeast, so reordering entries changes its
         * results.
         */
        NORMAL,
        /**
         * Placed before every progress state, so ERROR_OCCURRED.isAtLeast(TOKEN_REMOVING) is
         * false.
         */
        ERROR_OCCURRED,
        TOKEN_REMOVING,  //cleaningを開始しtoken削除中
        TOKEN_REMOVED,
        FILE_REMOVING,   //tokenの削除完了しfile削除中
        FILE_REMOVED,
        USER_REMOVING,   //fileの削除完了しUser削除中
        USER_REMOVED,
        SDK_INITIALIZING,//User削除完了しDRM再初期化中
        CLEANED
        ;

        /**
         * 指定した状態以上まで進んでいるかを返す
         */
        fun isAtLeast(state: CleaningState): Boolean {
            // Compares by ordinal. For example, FILE_REMOVED (5) against TOKEN_REMOVED (3) gives
            // true, and NORMAL (0) against CLEANED (9) gives false.
            return this.compareTo(state) >= 0
        }
    }

}
