/*
 * Wraps each Blade server call made through the injected service and checks the response's result
 * and code before handing back data. The checked calls log a start message to Crashlytics and then
 * call the service. They throw when the result type or HTTP code is not in that call's allowed
 * list; otherwise they store the response's requestedAt as the last access date and log success.
 * The reading history calls skip the checks, the logging and the date update, and return data or
 * result directly.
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
import com.telbevo.pubnxtapp.features.library.model.ReadingHistoryListDataModel
import com.telbevo.pubnxtapp.features.library.readinghistory.model.RequestDeleteReadingHistoryModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeAfterReadingModel

// Calls the Blade server for volume, reading history, story and registration token requests.
class BladeServerApiClient(private val service: IBladeServerAPIService) {

    /**
     * Accepts SAMPLE_TITLE, NOT_FUNAPP_TITLE and FUNAPP_TITLE as well as OK, and returns the whole
     * Response so the caller can tell which of these came back.
     */
    suspend fun getVolumeAfterReading(
        titleId: String,
        volumeNo: String,
        sampleFlg: Boolean
    ): Response<VolumeAfterReadingModel> {

        val apiResultType = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.SAMPLE_TITLE,
            BladeServerApiResultType.NOT_FUNAPP_TITLE,
            BladeServerApiResultType.FUNAPP_TITLE
        )
        val apiResultCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getVolumeAfterReading(
            titleId = titleId,
            volumeNo = volumeNo,
            sampleFlg = sampleFlg
        )
        // Both checks must pass. For example, a result equal to SAMPLE_TITLE's code with a code
        // equal to HTTP_OK passes, but the same result with any other code throws.
        if (!(apiResultType.map { it.code }.contains(response.result)
                    && (apiResultCode.map { it.code }.contains(response.code)))
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // The thrown Throwable carries the result string as its message and the server message
            // as its cause's message, so callers read both from it.
            throw Throwable(response.result, Throwable(response.message))
        }

        // Runs only after the checks pass, so a failed response never moves the stored last access
        // date; a missing requestedAt passes null.
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response
    }

    suspend fun getReadingHistory(): ReadingHistoryListDataModel {
        // A null data field yields a new default ReadingHistoryListDataModel instead of null.
        return service.getReadingHistory().data ?: ReadingHistoryListDataModel()
    }

    suspend fun deleteReadingHistory(request: RequestDeleteReadingHistoryModel): String {
        // Returns the raw result string with no type or code check; a null result makes the !!
        // throw a NullPointerException.
        return service.deleteReadingHistory(request).result!!
    }

    /**
     * Only the OK result type is accepted here, which is stricter than getVolumeAfterReading.
     */
    suspend fun getStoryAfterReading(
        titleId: String,
        volumeNo: String,
        fileNo: String
    ): StoryAfterReadingModel {

        val apiResultType = listOf(
            BladeServerApiResultType.OK
        )
        val apiResultCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.getStoryAfterReading(
            titleId = titleId,
            volumeNo = volumeNo,
            fileNo = fileNo
        )

        if (!(apiResultType.map { it.code }.contains(response.result)
                    && (apiResultCode.map { it.code }.contains(response.code)))
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // Only the data is returned, defaulting to an empty model when the server sends none.
        return response.data ?: StoryAfterReadingModel()
    }

    suspend fun registrationToken(tm: Int): String? {

        val apiResultType = listOf(
            BladeServerApiResultType.OK
        )
        val apiResultCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.registrationToken(tm)

        if (!(apiResultType.map { it.code }.contains(response.result)
                    && (apiResultCode.map { it.code }.contains(response.code)))
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // Data is returned as is, so a response that passes the checks may still yield null.
        return response.data
    }

    /**
     * Makes the same service call as registrationToken, but never checks the HTTP code, and treats
     * any result not named in BladeApiResultCodeError as success.
     */
    suspend fun registrationTokenRequestApi(tm: Int): String? {

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val response = service.registrationToken(tm)
        // A result naming a known API error code is raised as BladeApiException
        if (response.result != null) {
            // Matches enum constant names against the result string: a result equal to a
            // constant's name throws, while one naming no constant falls through to the date
            // update.
            BladeApiResultCodeError.values().forEach {
                if (it.name == response.result) {
                    // Builds the exception with 200 as its first argument, and with an empty
                    // message when the server sent none.
                    throw BladeApiException(200, response.result, response.message ?: "")
                }
            }
        }

        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return response.data
    }

}
