/*
 * Each call follows the same steps: log a start breadcrumb to Crashlytics, await the service
 * response, and check its result field. On success it saves the response's requestedAt as the last
 * access date, logs the end and unwraps the data. The banner call accepts only an explicit OK
 * result with an HTTP OK code, while the mission calls reject only results named in
 * BladeApiResultCodeError. An exception from the service itself propagates before any end log or
 * date update. No state is kept between calls, so they can run in any order.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel
import com.telbevo.pubnxtapp.domain.model.MissionAchieveReadModel
import com.telbevo.pubnxtapp.domain.model.MissionDetailModel
import com.telbevo.pubnxtapp.domain.model.MissionStatusModel
import com.telbevo.pubnxtapp.domain.model.request.AchieveReadMissionRequestModel
import com.telbevo.pubnxtapp.domain.model.request.JoinMissionRequestModel
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response

// Suspending calls to the Blade server for the free pass banner link and for missions
// (status, detail, join and achieve-read). Each call logs its start and end and records
// the last access date on success.
class BladeServerApiClient(private val service: IBladeServerAPIService) {
    /**** Blade API *****************************/
    suspend fun hasBannerLinkFreePass(): FreePassBannerLinkModel {
        // Result and code are compared as the enums' code values, so a response passes only when
        // both equal these single accepted codes.
        val acceptedResult = listOf(BladeServerApiResultType.OK).map { p -> p.code }
        val acceptedCode = listOf(BladeServerApiResultCode.HTTP_OK).map { p -> p.code }
        var messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)
        // 無料パス バナーリンク有り＆詳細を取得
        val response = service.hasBannerLinkFreePass()
        // Both checks must hold; a correct result with any other code, or a missing result, takes
        // the failure branch.
        if (acceptedResult.contains(response.result) && acceptedCode.contains(response.code)) {
            // When requestedAt is absent, null is passed to the repository.
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            messsage = "Blade APIリクエスト：正常終了"
            FirebaseCrashlyticsManager.logFirebase(messsage)
            // Null data yields a default FreePassBannerLinkModel; data of another type makes the
            // cast throw ClassCastException.
            return (response.data as FreePassBannerLinkModel?) ?: FreePassBannerLinkModel()
        } else {
            messsage = "Blade APIリクエスト：異常終了"
            FirebaseCrashlyticsManager.logFirebase(messsage)
            // Unlike the mission calls, failure raises a plain Throwable whose message is the
            // result and whose cause carries the server message, and no last access date is saved.
            throw Throwable(response.result, Throwable(response.message))
        }
    }

    suspend fun getMissionStatus(): MissionStatusModel {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッションステータスを取得
        val response: Response = service.getMissionStatus()

        // Only a result whose text equals a BladeApiResultCodeError constant name is an error; a
        // null result or any unlisted name continues as success, saving the date and returning the
        // data.
        if (response.result != null) {
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                // The status passed is always 200, and a missing server message becomes an empty
                // string.
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        // Null data gives a default MissionStatusModel, and a mismatched data type throws on the
        // cast.
        return (response.data as MissionStatusModel?) ?: MissionStatusModel()
    }

    suspend fun getMissionDetail(): MissionDetailModel {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッション詳細を取得
        val response: Response = service.getMissionDetail()

        if (response.result != null) {
            // Same check as getMissionStatus: only a result naming a BladeApiResultCodeError
            // constant throws BladeApiException.
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        return (response.data as MissionDetailModel?) ?: MissionDetailModel()
    }

    suspend fun postMissionJoin(request: JoinMissionRequestModel): Boolean {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッションに参加
        val response: Response = service.postMissionJoin(request)

        if (response.result != null) {
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        // The response data is ignored, so the only outcomes are true or an exception.
        return true
    }

    suspend fun postMissionAchieveRead(request: AchieveReadMissionRequestModel): MissionAchieveReadModel {
        val messsage = "Blade APIリクエスト：開始"
        FirebaseCrashlyticsManager.logFirebase(messsage)

        // ミッションの読書達成を送信
        val response: Response = service.postMissionAchieveRead(request)

        if (response.result != null) {
            BladeApiResultCodeError.values().find { it.name == response.result }?.let {
                throw BladeApiException(
                    200,
                    response.result,
                    response.message ?: ""
                )
            }
        }
        val repository = RealmLastAccessDateRepository();
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        val message = "Blade APIリクエスト：正常終了"
        FirebaseCrashlyticsManager.logFirebase(message)
        // Null data gives a default MissionAchieveReadModel, never null.
        return (response.data as MissionAchieveReadModel?) ?: MissionAchieveReadModel()
    }

    /**** /Blade API *****************************/
}
