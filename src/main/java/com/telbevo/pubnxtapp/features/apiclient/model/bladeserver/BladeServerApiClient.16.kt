/*
 * Wraps the movie CM endpoints of IBladeServerAPIService so that each call follows the same steps:
 * it logs a start line to Crashlytics, calls the service, checks the response, and throws if the
 * check fails. On success it stores the response's requestedAt as the last access date, logs a
 * normal end and returns the payload. When the payload is null, the method returns a
 * default-constructed model instead. The title check differs from the rest. It rejects only result
 * strings that name a BladeApiResultCodeError entry, and it throws BladeApiException instead of a
 * plain Throwable.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCheckTitleResponseModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmUpdateRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.UserMovieCmTotalModel
import java.net.HttpURLConnection

/**
 * Keeps no state besides the injected service. Each call builds its own
 * RealmLastAccessDateRepository, so calls share nothing in memory and may run in any order.
 */
class BladeServerApiClient(private val service: IBladeServerAPIService) {
    /**
     * MovieCMチェック
     */
    suspend fun postMovieCmCheckStatus() {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postMovieCmCheckStatus()
        // Both conditions must hold. The result must equal the code of OK, and the code must equal
        // the code of HTTP_OK. For example, a response with an OK result but a different code is
        // still rejected.
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            // The abnormal-end line is logged before throwing. The thrown Throwable carries the
            // result string as its message and wraps the server message as its cause.
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        // This step runs only after the check passes, so a rejected call never touches the stored
        // date. A null requestedAt is passed on as null.
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
    }

    /**
     * MovieCM更新
     */
    suspend fun postMovieCmUpdate(request: MovieCmUpdateRequestModel) {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postMovieCmUpdate(request)
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
    }

    /**
     * MovieCM合計取得
     */
    suspend fun getUserMovieCmTotal(): UserMovieCmTotalModel {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getUserMovieCmTotal()
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // A null data field returns an empty model, so callers cannot tell missing data apart from
        // default values.
        return response.data ?: UserMovieCmTotalModel()
    }

    /**
     * MovieCM予約
     */
    suspend fun postMovieCmReserve(request: MovieCmReserveRequestModel): MovieCmReserveModel {
        val expectedResultType = listOf(
            BladeServerApiResultType.OK,
        )
        val expectedCode = listOf(BladeServerApiResultCode.HTTP_OK)

        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.postMovieCmReserve(request)
        if (!(expectedResultType.map { it.code }).contains(response.result) ||
            !(expectedCode.map { it.code }).contains(response.code)
        ) {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // エラー発生
            throw Throwable(response.result, Throwable(response.message))
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // As above, a missing reservation payload becomes a default MovieCmReserveModel, not an
        // error.
        return response.data ?: MovieCmReserveModel()
    }

    /**
     * MovieCMタイトルチェック
     */
    suspend fun getMovieCmCheckTitle(titleId: String, fileNo: String): MovieCmCheckTitleResponseModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        val response = service.getMovieCmCheckTitle(titleId, fileNo)
        // The HTTP code is not examined here. A null result skips the check entirely, and any
        // result not named in BladeApiResultCodeError counts as success.
        response.result?.let { resultCode ->
            // エラーコードの判定
            if (BladeApiResultCodeError.entries.any { code -> code.name == resultCode }) {
                // The status is always HTTP_OK because the request itself succeeded and the error
                // comes from the result field. A null message becomes an empty string.
                throw BladeApiException(HttpURLConnection.HTTP_OK, response.result, response.message ?: "")
            }
        }

        // 最終アクセス日時を記録
        val repository = RealmLastAccessDateRepository()
        repository.updateLastAccessDate(response.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // Returns a default MovieCmCheckTitleResponseModel when data is null. This path is reached
        // whenever the result was not an error name.
        return response.data ?: MovieCmCheckTitleResponseModel()
    }
}
