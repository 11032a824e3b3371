/*
 * Wraps IBladeServerAPIService calls in suspend functions that check the response envelope, save
 * the server's request timestamp as the last access date in Realm, and log start and outcome
 * breadcrumbs to Crashlytics. Most methods run in the same order: log start, call the service,
 * require result to match an OK type code and code to match an HTTP_OK code, then update the
 * access date and return data or a default model. A failed check throws a Throwable whose message
 * is result and whose cause carries the server message. getNotificationDetail instead throws
 * BladeApiException only for listed error names.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsListModel
import com.telbevo.pubnxtapp.features.ranking.model.RankingDataModel
import com.telbevo.pubnxtapp.features.title.story.model.RequestRegisterReadStoryModel
import com.telbevo.pubnxtapp.features.title.volume.model.RequestRegisterReadVolumeModel

/**
 * Holds only the injected service, and each successful call builds its own
 * RealmLastAccessDateRepository.
 */
class BladeServerApiClient(private val service: IBladeServerAPIService) {

    /**
     * APPs Flyerアプリイベントを送信する<br/>
     * Exceptions: [Throwable]<br/>
     *
     */
    suspend fun postAppsFlyerAnyEvent(): String {
        // Both lists must match, so a response whose result is OK but whose code differs still
        // falls through to the throw.
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.postInAppEvent()
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // On this path result has already matched the OK code, so the caller gets that code
            // string and no payload.
            return response.result ?: ""
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // The outer message is the raw result, which may be null, and the server's message travels
        // only as the cause's message.
        throw Throwable(response.result, Throwable(response.message))
    }

    /**
     * 直読情報登録<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @param request リクエストサービスデーター<br/>
     */
    suspend fun registerReadHistoryForStory(request: RequestRegisterReadStoryModel) {
        // There is no envelope check, logging or access-date update here, so only exceptions
        // raised by the service call itself reach the caller.
        service.registerReadHistoryForStory(body = request)
    }

    /**
     * 直読情報登録<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @param request リクエストサービスデーター<br/>
     */
    suspend fun registerReadHistoryForVolume(request: RequestRegisterReadVolumeModel) {
        // Passes the request straight through, the same way as the story variant.
        service.registerReadHistoryForVolume(body = request)
    }

    /**
     * お知らせ情報取得<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @return NotificationsListModel<br/>
     */
    suspend fun getNotificationList(): NotificationsListModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getNotificationsList()
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // A missing data field gives a default-constructed NotificationsListModel instead of
            // an error.
            return response.data ?: NotificationsListModel()
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(response.result, Throwable(response.message))
    }

    /**
     * お知らせ詳細情報取得<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @param infoPageId int<br/>
     * @return NotificationsDetailModel<br/>
     */
    @Deprecated("getNotificationDetail() を使用すること")
    suspend fun getNotificationDetailLegacy(infoPageId: Int): NotificationsDetailModel {
        // Uses the same allow-list check as the other calls, which getNotificationDetail replaces
        // with a check against known error names.
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getNotificationsDetail(infoPageId)
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: NotificationsDetailModel()
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(response.result, Throwable(response.message))
    }

    /**
     * お知らせ詳細取得<br/>
     * Exceptions: [BladeApiException]<br/>
     *
     * @param infoPageId int<br/>
     * @return NotificationsDetailModel<br/>
     */
    suspend fun getNotificationDetail(infoPageId: Int): NotificationsDetailModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getNotificationsDetail(infoPageId)
        // http通信は成功だが、エラーコードが帰ってくる事がある
        if (response.result != null) {
            // Compares enum constant names with the result string, so any result not named in
            // BladeApiResultCodeError, including a null or unknown one, counts as success;
            // response.code is never checked here.
            if (BladeApiResultCodeError.values().any { it.name == response.result }) {
                // Passes 200 as the status because the HTTP exchange itself succeeded even though
                // the body reports an error.
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        // データ更新処理
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        // The access date is updated on every non-error path, and requestedAt is passed as null
        // when missing or unparseable.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data ?: NotificationsDetailModel()
    }

    /**
     * ランキング情報取得<br/>
     * Exceptions: [Throwable]<br/>
     *
     * @return RankingDataModel<br/>
     */
    suspend fun getRanking(): RankingDataModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Follows the same check, update and return order as getNotificationList.
        val response = service.getRanking()
        if (resultTypes.map { it.code }.contains(response.result) &&
            resultCodes.map { it.code }.contains(response.code)
        ) {
            // データ更新処理
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // Falls back to a default-constructed RankingDataModel when data is absent.
            return response.data ?: RankingDataModel()
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(response.result, Throwable(response.message))
    }

}
