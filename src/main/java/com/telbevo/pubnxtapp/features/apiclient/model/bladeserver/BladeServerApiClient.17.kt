/*
 * Wraps each Blade server endpoint of IBladeServerAPIService in one suspend call. Each call logs
 * its start to Crashlytics, performs the request and checks the response envelope. It then either
 * records the response's requestedAt as the last access date in Realm and returns its data, or
 * raises an error. Most methods share one template in which both result and code must match
 * expected values, while getPurchaseCoinCheck fails only when result names a
 * BladeApiResultCodeError entry. A missing data payload yields a default-constructed model rather
 * than null.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PurchaseCoinCheckModel
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteRequestModel

class BladeServerApiClient(
        private val service: IBladeServerAPIService
) {

    /**
     * 動画CM再生完了報告
     */
    suspend fun postMovieCmComplete(
            request: MovieCmCompleteRequestModel
    ): MovieCmCompleteModel {
        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        // These are lists so that more accepted values can be added. The check compares each
        // entry's code with the response, so a response passes only if result matches an OK code
        // and code matches an HTTP_OK code.
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.postMovieCmComplete(request)

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            // The last access date is written only after both checks pass, so a failed request
            // never moves it. A missing requestedAt passes null through the safe call.
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: MovieCmCompleteModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // Failure surfaces as a plain Throwable whose message is the server's result string
            // and whose cause carries the server message. The last access date stays unchanged.
            throw Throwable(response.result, Throwable(response.message))
        }

        // endregion template
    }

    /**
     * コイン利用チェック
     */
    suspend fun getPurchaseCoinCheckLegacy(
            coin: Int
    ): PurchaseCoinCheckModel {
        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        // Runs the same envelope check as postMovieCmComplete against the endpoint that
        // getPurchaseCoinCheck also calls, so the two methods differ only in how they detect an
        // error and what they throw.
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.getPurchaseCoinCheck(coin)

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: PurchaseCoinCheckModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }
        // endregion template
    }

    /**
     * コイン利用チェック
     */
    suspend fun getPurchaseCoinCheck(coin: Int): PurchaseCoinCheckModel {
        // Blade API リクエスト
        // region template_common_process
        // 開始のログを記録
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // API サービスからの実行
        val response = service.getPurchaseCoinCheck(coin)

        // エラー確認
        response.result?.run {
            // 0：成功（レスポンスに result プロパティが存在しない）
            BladeApiResultCodeError.values().forEach { error ->
                if (error.name == this) {
                    // Matching is by enum constant name, not by a code property. A null result, or
                    // one that names no constant, counts as success and continues below. The
                    // response code is never checked here, and 200 is passed as a fixed value.
                    throw BladeApiException(200, response.result, response.message ?: "")
                }
            }
        }

        // 取得日時を保存
        RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())

        // 正常終了のログを記録
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")

        // 値を返す
        return response.data ?: PurchaseCoinCheckModel()
        // endregion template_common_process
    }

    /**
     * Fetches recommended genres for one title through the shared template, passing titleId
     * through unchanged.
     */
    suspend fun getRecommendGenre(
            titleId: String
    ): RecommendGenreListModel {

        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.getRecommendGenre(titleId)

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: RecommendGenreListModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        // endregion template
    }

    /**
     * Uses the shared template with no request parameters. A successful response without data
     * returns an empty FreePassTotalModel.
     */
    suspend fun hasUserFreePassTotal(): FreePassTotalModel {

        // region template
        val expectResult = listOf(BladeServerApiResultType.OK)
        val expectCode = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")

        // APIリクエスト
        val response = service.hasUserFreePassTotal()

        // 結果判定
        if (expectResult.map { it.code }.contains(response.result)
                && expectCode.map { it.code }.contains(response.code)) {
            RealmLastAccessDateRepository().updateLastAccessDate(response.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return response.data ?: FreePassTotalModel()

        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(response.result, Throwable(response.message))
        }

        // endregion template
    }

}
