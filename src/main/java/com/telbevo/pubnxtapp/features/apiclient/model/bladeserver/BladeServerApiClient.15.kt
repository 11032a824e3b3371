/*
 * Wraps the IBladeServerAPIService calls so that each returns the response payload or throws, and
 * records the server's request time in RealmLastAccessDateRepository only when a call succeeds.
 * Every fetch logs a start line to Crashlytics, awaits the service, validates the envelope,
 * updates the last access date, logs a normal end and returns the data. A default model is
 * returned when the payload is absent. Two validation styles exist: some methods reject results
 * that match a BladeApiResultCodeError name, while others accept only an OK result type together
 * with an HTTP_OK code. sendErrorLog skips all of this and only forwards the message.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.DayOfWeek
import com.telbevo.pubnxtapp.common.error.model.ErrorMessageRequestModel
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsListModel
import com.telbevo.pubnxtapp.features.specialfeature.model.SpecialFeatureDataModel
import com.telbevo.pubnxtapp.features.viewer.model.ViewerCloseResponseModel
import com.telbevo.pubnxtapp.features.volumepage.model.VolumePageDataModel
import com.telbevo.pubnxtapp.features.weeklyContents.model.SerializationModel

/**
 * Blade Server APIを呼び出すクライアント
 *
 * @property service IBladeServerAPIService
 */
class BladeServerApiClient(private val service: IBladeServerAPIService) {

    /**
     * 特集ページ情報取得
     *
     * @param specialId String
     * @return SpecialFeatureDataModel
     */
    suspend fun getSpecialFeature(specialId: String): SpecialFeatureDataModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val specialFeature = service.getSpecialFeature(specialId = specialId)

        // エラーコードが発出された場合、エラー情報を呼び出し元に返却する
        if (specialFeature.result != null) {
            // A result string that matches no BladeApiResultCodeError name is treated as success.
            // A null result skips this check entirely.
            BladeApiResultCodeError.values().forEach { errorCode ->
                if (errorCode.name == specialFeature.result) {
                    // The response code is always 200 here, because the failure is carried in the
                    // body's result field rather than in the HTTP status. The message becomes an
                    // empty string when the server sends none.
                    throw BladeApiException(
                        errorResponseCode = 200,
                        errorResultCode = specialFeature.result,
                        errorResultMessage = specialFeature.message ?: ""
                    )
                }
            }
        }

        // This runs only after the error scan has passed. When requestedAt is null, the safe call
        // passes null to updateLastAccessDate.
        val lastAccessDateRepository = RealmLastAccessDateRepository()
        lastAccessDateRepository.updateLastAccessDate(specialFeature.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // A success response without data still returns an empty model, so callers never receive
        // null.
        return specialFeature.data ?: SpecialFeatureDataModel()
    }

    /**
     * 巻ページ情報取得
     *
     * @return VolumePageDataModel
     */
    suspend fun getVolumePage(): VolumePageDataModel {
        // Success requires both a result type and a result code from these lists. Adding an entry
        // to either list widens what is accepted.
        val successResultTypeList = listOf(BladeServerApiResultType.OK)
        val successResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val volumePage = service.getVolumePage()

        // Both checks must hold. For example, an OK result paired with a non-HTTP_OK code fails
        // and falls through to the throw.
        if (
            successResultTypeList.map { it.code }.contains(volumePage.result) &&
              successResultCodeList.map { it.code }.contains(volumePage.code)
        ) {
            val lastAccessDateRepository = RealmLastAccessDateRepository()
            lastAccessDateRepository.updateLastAccessDate(volumePage.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return volumePage.data ?: VolumePageDataModel()
        }

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // The thrown Throwable's message is the server's result string, and the server message is
        // carried as its cause. The cause message may be null.
        throw Throwable(volumePage.result, Throwable(volumePage.message))
    }

    /**
     * お知らせページ情報取得
     *
     * @return NotificationsListModel
     */
    suspend fun getNotificationHome(): NotificationsListModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val notifications = service.getNotificationsHome()

        // エラーコードが発出された場合、エラー情報を呼び出し元に返却する
        if (notifications.result != null) {
            // This is the same rule as in getSpecialFeature: only results that match a
            // BladeApiResultCodeError name throw BladeApiException, so any other string or null
            // continues to the success path.
            BladeApiResultCodeError.values().forEach { errorCode ->
                if (errorCode.name == notifications.result) {
                    throw BladeApiException(
                        errorResponseCode = 200,
                        errorResultCode = notifications.result,
                        errorResultMessage = notifications.message ?: ""
                    )
                }
            }
        }

        val lastAccessDateRepository = RealmLastAccessDateRepository()
        lastAccessDateRepository.updateLastAccessDate(notifications.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return notifications.data ?: NotificationsListModel()
    }

    /**
     * マンガ曜日別一覧取得
     *
     * @param weekName DayOfWeek
     * @param getAllFlag Boolean
     * @return SerializationModel
     */
    suspend fun getDayOfWeek(
        weekName: DayOfWeek,
        getAllFlag: Boolean
    ): SerializationModel {
        val successResultTypeList = listOf(BladeServerApiResultType.OK)
        val successResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // The getAll flag is forwarded unchanged, so whether the server returns every title for
        // the weekday is decided by the service.
        val serialization = service.getDayOfWeek(
            week = weekName,
            getAll = getAllFlag
        )

        // Validation follows the same pairing as in getVolumePage, needing an OK result type and
        // an HTTP_OK code together.
        if (
            successResultTypeList.map { it.code }.contains(serialization.result) &&
              successResultCodeList.map { it.code }.contains(serialization.code)
        ) {
            val lastAccessDateRepository = RealmLastAccessDateRepository()
            lastAccessDateRepository.updateLastAccessDate(serialization.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return serialization.data ?: SerializationModel()
        }

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(serialization.result, Throwable(serialization.message))
    }

    /**
     * Reports that a viewer was closed for a title and volume, and returns the server's response
     * model. fileNo defaults to an empty string when the caller has none.
     */
    suspend fun postViewerClose(
        titleId: String,
        purchasedFlag: Boolean,
        volumeNo: String,
        fileNo: String = ""
    ): ViewerCloseResponseModel {
        val successResultTypeList = listOf(BladeServerApiResultType.OK)
        val successResultCodeList = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val viewerCloseResponse = service.postViewerClose(
            titleId = titleId,
            purchasedFlag = purchasedFlag,
            volumeNo = volumeNo,
            fileNo = fileNo
        )

        if (
            successResultTypeList.map { it.code }.contains(viewerCloseResponse.result) &&
              successResultCodeList.map { it.code }.contains(viewerCloseResponse.code)
        ) {
            val lastAccessDateRepository = RealmLastAccessDateRepository()
            // The last access date is updated only on a validated success, so a rejected close
            // leaves the stored date unchanged.
            lastAccessDateRepository.updateLastAccessDate(viewerCloseResponse.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return viewerCloseResponse.data ?: ViewerCloseResponseModel()
        }

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // The failure is thrown in the same form as in getVolumePage, with the result string as
        // the message and the server message as the cause.
        throw Throwable(viewerCloseResponse.result, Throwable(viewerCloseResponse.message))
    }

    /**
     * Sends the message wrapped in ErrorMessageRequestModel. No result check, Crashlytics logging
     * or last access update is done, and any exception raised by the service propagates to the
     * caller.
     */
    suspend fun sendErrorLog(msg: String) {
        val requestBody = ErrorMessageRequestModel(msg)
        service.sendErrorLog(
            requestModel = requestBody
        )
    }
}
