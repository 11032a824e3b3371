/*
 * Reads the advertising ID from Google Play services, logs either the ID or the limited-tracking
 * flag to Crashlytics, wraps it in AdvertisingIdInfo, saves it through the settings repository and
 * returns it as a success.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.preference.model.AdvertisingIdInfo
import com.telbevo.pubnxtapp.features.preference.repository.SettingRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 広告IDの取得・repositoryにデータ登録を行うUseCase
 *
 * @param settingRepository 設定RepositoryのImpl
 */
class GetAndStoreAdIdUseCase @Inject constructor(
    private val settingRepository: SettingRepository
) : UseCase<Any> {

    /**
     * 広告IDの取得・repositoryにデータ登録を行う
     *
     * @return Result<AdvertisingIdInfo>
     */
    override suspend operator fun invoke(): Result<AdvertisingIdInfo> {
        // 広告IDの情報を取得して
        val advertisingIdInfo = fetchDataFromPlayService()
        // 広告IDの情報を保存
        withContext(Dispatchers.Main) {
            // Only this save runs on the main dispatcher; the fetch has already finished on the
            // caller's dispatcher.
            settingRepository.setAdvertiseId(advertisingIdInfo)
        }
        return Result.Success(advertisingIdInfo)
    }

    /**
     * 広告ID取得
     *
     * @return AdvertisingIdInfo
     */
    private fun fetchDataFromPlayService(): AdvertisingIdInfo {
        // This Play services call blocks, and invoke does not switch dispatcher before it, so
        // callers must invoke from a background dispatcher; any exception it throws propagates out
        // of invoke uncaught.
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(PubnxtApplication.appContext)
        if (advertisingIdInfo.isLimitAdTrackingEnabled) {
            FirebaseCrashlyticsManager.logFirebase("isLimitAdTrackingEnabled: true")
        } else {
            FirebaseCrashlyticsManager.logFirebase("AdId: ${advertisingIdInfo.id}")
        }
        return AdvertisingIdInfo(advertisingIdInfo)
    }
}
