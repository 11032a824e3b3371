/*
 * Wraps the Blade server service calls for story details, volume and story summaries, and the
 * viewer readability check, turning each raw response into a model or an exception. Every method
 * logs a start marker to Crashlytics, awaits the injected service, screens the response's result
 * field, stores the response's requestedAt as the last access date in Realm, logs a normal-end
 * marker, and returns. The detail and summary methods reject only results that equal the name of a
 * BladeApiResultCodeError constant. The readability check accepts only an allow-list of result
 * types together with an HTTP OK status. The class keeps no state beyond the service.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.model.TitleInformationModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

/**
 * Holds only the service, and each call builds a fresh RealmLastAccessDateRepository, so nothing
 * is cached between requests.
 */
class BladeServerApiClient(
	private val service: IBladeServerAPIService,
) {

    /**
     * ストーリー詳細を取得
     */
    suspend fun getStoryDetail(titleId: String): StoryDetailModel {
        // The start and end markers bracket the request in crash logs, so a crash between them
        // points at this call; any exception thrown below skips the end marker.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryDetail(
            titleId = titleId
        )

        // A null result skips the screen entirely, and a non-null result that equals no
        // BladeApiResultCodeError constant's name passes as success.
        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    // The throw leaves the method at the first matching constant, and errCode is
                    // always 200 here, so callers tell errors apart by errReason, which carries
                    // the raw result string.
                    throw BladeApiException(
                        errCode = 200,
                        errReason = response.result,
                        errMessage = response.message ?: ""
                    )
                }
            }
        }

        // Runs only after the screen passes, so a rejected response never updates the last access
        // date; an absent or unparseable requestedAt is passed on as null.
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // A missing data payload yields a default StoryDetailModel rather than null, so callers
        // never receive null from this method.
        return response.data ?: StoryDetailModel()
    }

    /**
     * ストーリー詳細を取得(本棚から)
     */
    suspend fun getStoryDetailFromLibrary(titleId: String): StoryDetailModel {
        // Follows the same sequence as getStoryDetail; only the service endpoint differs.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryDetailFromLibrary(
            titleId = titleId
        )

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        errCode = 200,
                        errReason = response.result,
                        errMessage = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: StoryDetailModel()
    }

    /**
     * ストーリー詳細を取得(本棚から、閉じる時)
     */
    suspend fun getStoryDetailFromLibraryClose(titleId: String): StoryDetailModel {
        // Follows the same sequence as getStoryDetail, against the getStoryDetailFromLibraryClose
        // endpoint.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryDetailFromLibraryClose(
            titleId = titleId
        )

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        errCode = 200,
                        errReason = response.result,
                        errMessage = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: StoryDetailModel()
    }

    /**
     * 単品ストーリー.(閲覧可否の判定を行ってもらうためにリクエストを行う)
     */
    suspend fun getViewerReadingCheckByStory(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        license: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean
    ): Response<StoryReadableModel> {
        //「更新日付あり」のレスポンスコード
        val acceptedResultCodes = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.NOT_VIEW,
            BladeServerApiResultType.REQUIRED_PURCHASE,
            BladeServerApiResultType.CANNOT_DOWNLOAD,
            BladeServerApiResultType.CANNOT_READ,
            BladeServerApiResultType.CHARGE_FREE_CONFIRM,
            BladeServerApiResultType.CHARGE_FREE_PURCHASE,
            BladeServerApiResultType.FREE_PASS_CONFIRM,
            BladeServerApiResultType.FREE_PASS_UPPER_LIMIT,
            BladeServerApiResultType.FREE_PASS_NOT_APPLICABLE,
            BladeServerApiResultType.REQUIRED_LOGIN,
            BladeServerApiResultType.ALREADY_HAVE
        )
        // Both lists are compared through their code values, so a response passes only when its
        // result matches one of the twelve types above and its code matches HTTP_OK's code. For
        // example, REQUIRED_LOGIN's code with HTTP_OK passes, while the same result with any other
        // status code throws.
        val acceptedStatusCodes = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getViewerReadingCheckByStory(
            titleId,
            volumeNo,
            fileNo,
            license,
            isConfirmChargeFree,
            freePassConfirmFlg
        )

        // Unlike the other methods, this returns the whole response rather than unwrapping data,
        // so callers get result, code and data together and must branch on the result themselves.
        return if (response.result in acceptedResultCodes.map { it.code } && response.code in acceptedStatusCodes.map { it.code }) {
            // The last access date is recorded only for accepted responses.
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

            response
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")

            // A rejected response raises a plain Throwable, not a BladeApiException. Its message
            // is the result string and its cause carries the server message, so handlers that
            // catch only BladeApiException will not see it.
            throw Throwable(response.result, Throwable(response.message))
        }
    }

    /**
     * 単品ストーリー.(巻の概要情報を取得)
     */
    suspend fun getVolumeInformation(titleId: String): TitleInformationModel {
        // Fetched through getVolumeIntroduce. Screening and date recording match getStoryDetail,
        // and a missing payload yields a default TitleInformationModel.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumeIntroduce(
            titleId = titleId
        )

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        errCode = 200,
                        errReason = response.result,
                        errMessage = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: TitleInformationModel()
    }

    /**
     * 単品ストーリー.(ストーリーの概要情報を取得)
     */
    suspend fun getStoryInformation(titleId: String): TitleInformationModel {
        // Same sequence as getVolumeInformation, but against getStoryIntroduce.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryIntroduce(
            titleId = titleId
        )

        if (response.result != null) {
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    throw BladeApiException(
                        errCode = 200,
                        errReason = response.result,
                        errMessage = response.message ?: ""
                    )
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        return response.data ?: TitleInformationModel()
    }

}
