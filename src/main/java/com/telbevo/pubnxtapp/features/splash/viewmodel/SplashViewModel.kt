/*
 * Runs splash-screen startup: it migrates app data, then builds a device-identity record from a
 * keystore-generated device id and publishes it through LiveData. It also tracks a DRM start-up
 * state and fetches and stores an advertising id. A device id is produced only after the migration
 * reports success. getDeviceId and initExpress share one private SplashInitData holder: each reads
 * the current value, mutates it in place or creates a new one, and posts it back.
 */
package com.telbevo.pubnxtapp.features.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.keystore.UserInfoKeyStore
import com.telbevo.pubnxtapp.common.realm.model.RealmUserIdModel
import com.telbevo.pubnxtapp.domain.manager.AppMigrationManager
import com.telbevo.pubnxtapp.domain.usecase.GetAndStoreAdIdUseCase
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val appMigrationManager: AppMigrationManager,
    private val getAndStoreAdIdUseCase: GetAndStoreAdIdUseCase,
) : BaseViewModel() {

    /**
     * Only START, DRM_FINISH and ERROR_OCCURRED are assigned here; NONE is just the default for a
     * fresh SplashInitData.
     */
    enum class DrmInitState {
        NONE,
        START,
        ERROR_OCCURRED,
        DRM_FINISH,
    }

    /**
     * The properties are var so that callers update the held instance with apply instead of
     * copying it.
     */
    data class SplashInitData(
        var drmState : DrmInitState = DrmInitState.NONE,
        var loginInfo: RealmUserIdModel
    )

    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel>
        get() = _errorCode

    private val _deviceInfo by lazy { MutableLiveData<RealmUserIdModel>() }
    val deviceInfo: LiveData<RealmUserIdModel>
        get() = _deviceInfo

    private val _drmInitStatus by lazy { MutableLiveData<SplashInitData>() }
    /**
     * Not read for the latest state; postValue delivers asynchronously, so value may not yet
     * reflect a post made moments before.
     */
    private val drmInitStatus: LiveData<SplashInitData> = _drmInitStatus

    // Latest status, updated synchronously under statusLock before each post.
    private val statusLock = Any()
    private var latestStatus: SplashInitData? = null

    private fun postStatus(update: (SplashInitData?) -> SplashInitData) = synchronized(statusLock) {
        latestStatus = update(latestStatus).also { _drmInitStatus.postValue(it) }
    }

    val appMigrationException: LiveData<Exception> = appMigrationManager.appMigrationException

    fun migrationAndGetDeviceId() {
        viewModelScope.launch {
            val success = appMigrationManager.migrate()
            // A failed migration ends the coroutine, so neither deviceInfo nor drmInitStatus is
            // posted.
            if (!success) return@launch
            getDeviceId()
        }
    }

    private suspend fun getDeviceId() {
        val deviceId = UserInfoKeyStore.generateDeviceIdAtStartup()
        // Only the device id (the terminal id) is known at startup; the other ids start empty.
        val userId =
            RealmUserIdModel(terminalId = deviceId)
        _deviceInfo.postValue(userId)
        // Reuse the current status if present, otherwise start a fresh one
        postStatus { current -> current?.apply { loginInfo = userId }
            ?: SplashInitData(loginInfo = userId) }
    }

    fun initExpress() {
        val job = SupervisorJob()
        // This scope is separate from viewModelScope, so clearing the ViewModel does not cancel
        // this work.
        CoroutineScope(Dispatchers.IO + job).launch {
            runCatching {
                // With no status yet, this posts START and onSuccess then posts DRM_FINISH; with
                // an existing status, both set DRM_FINISH.
                postStatus { current -> current?.apply { drmState = DrmInitState.DRM_FINISH }
                    ?: SplashInitData(DrmInitState.START, RealmUserIdModel()) }
            }.onSuccess {
                postStatus { current -> current?.apply { drmState = DrmInitState.DRM_FINISH }
                    ?: SplashInitData(DrmInitState.DRM_FINISH, RealmUserIdModel()) }
                LogUtil.e("success initialize express play")
            }.onFailure {
                postStatus { current ->
                    val status = current?.apply { drmState = DrmInitState.ERROR_OCCURRED }
                        ?: SplashInitData(DrmInitState.ERROR_OCCURRED, RealmUserIdModel())
                    status.drmState = DrmInitState.ERROR_OCCURRED
                    status
                }
                val msg = it.localizedMessage ?: "failed initialize express play"
                LogUtil.e(msg)
            }
        }
    }

    fun getAndStoreAdId() {
        viewModelScope.launch {
            try {
                // Any exception from the use case is reported to Crashlytics and swallowed, so
                // startup continues.
                processUseCase(getAndStoreAdIdUseCase) {}
            } catch (e: Exception) {
                // Log exception but don't crash the app
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }
}
