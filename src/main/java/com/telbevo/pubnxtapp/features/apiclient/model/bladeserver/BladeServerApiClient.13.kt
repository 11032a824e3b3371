/*
 * Wraps IBladeServerAPIService calls so callers get a plain model or an exception instead of a
 * Response envelope. Every method logs a start breadcrumb to Crashlytics and awaits the service
 * call. It then checks the envelope's result and code. On success it stores the response's
 * requestedAt as the last access date in Realm, logs a normal-end breadcrumb and returns the data,
 * or an empty model when data is null. On failure it logs an abnormal-end breadcrumb and throws,
 * except that getHomeContent uses a different check.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseListModel
import com.telbevo.pubnxtapp.features.home.model.HomeContentModel
import com.telbevo.pubnxtapp.features.preference.model.FirstReadFinishRequestModel

class BladeServerApiClient {
    /**
     * Every method makes exactly one call through this service and reads only the Response it
     * returns.
     */
    private val service: IBladeServerAPIService

    /**
     * 購入済みマンガ一覧取得API実行
     * @return 購入済みマンガ一覧取得レスポンス
     */
    suspend fun getPurchaseStoryList(
        titleId: String,
        orderBy: VolumeOrderBy
    ): StoryPurchaseListModel {
        // Each accepted set holds one entry, so success means result equals OK's code and code
        // equals HTTP_OK's code; adding entries here widens what counts as success.
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val adapter: Response<StoryPurchaseListModel> = service.getPurchaseStoryList(titleId, orderBy)
        // Succeeds only when both the result type and the result code are accepted
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            // The safe call passes null when requestedAt is absent, so the update still runs for
            // responses without a timestamp.
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            // The let ignores the logging call's value; it only makes the success log come before
            // the returned data.
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                adapter.data  ?: StoryPurchaseListModel()
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        // Callers see the result string as the exception message and the server message only as
        // the cause's message, e.g. a non-OK result appears directly in the message.
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

    /**
     * 購入かレンタル済みマンガ一覧取得API実行
     * @return 購入済みマンガ一覧取得レスポンス
     */
    suspend fun getPurchaseRentalStoryList(
        titleId: String,
        orderBy: VolumeOrderBy
    ): StoryPurchaseListModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Same flow and acceptance rule as getPurchaseStoryList, but against the
        // purchase-or-rental endpoint.
        val adapter: Response<StoryPurchaseListModel> = service.getPurchaseRentalStoryList(titleId, orderBy)
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                adapter.data  ?: StoryPurchaseListModel()
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

    /**
     * ホームコンテンツ初期情報取得API実行
     * @return ホームコンテンツ初期情報
     */
    @Deprecated("getHomeContent() を使用すること")
    suspend fun getHomeContentLegacy(): HomeContentModel {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Hits the same endpoint as getHomeContent; the two differ only in how the envelope is
        // judged.
        val adapter: Response<HomeContentModel> = service.getHomeContents()
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                adapter.data ?: HomeContentModel()
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

    /**
     * ホームコンテンツ初期情報取得API実行
     * @return ホームコンテンツ初期情報
     */
    suspend fun getHomeContent(): HomeContentModel {
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val adapter: Response<HomeContentModel> = service.getHomeContents()
        // Matches result against enum names, not codes, and never checks code. A null result, or
        // one not named in BladeApiResultCodeError, counts as success. A listed name throws with
        // status 200, and with an empty message when the server sent none.
        if (adapter.result != null && (adapter.result in BladeApiResultCodeError.values().map{ it.name })){
            throw BladeApiException(200, adapter.result, adapter.message?: "")
        }
        // Here the last access date is recorded for every response that is not a listed error.
        RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
        return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
            adapter.data ?: HomeContentModel()
        }
    }

    /**
     * 一巻無料通知API実行
     */
    suspend fun postFirstReadFinish(param: FirstReadFinishRequestModel): String {
        val resultTypes = listOf(BladeServerApiResultType.OK)
        val resultCodes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val adapter: Response<String> = service.postFirstRead(param)
        if (adapter.result in resultTypes.map { it.code } && adapter.code in resultCodes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(adapter.requestedAt?.toDateOrNull())
            return FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了").let{
                // Returns the envelope's result string rather than data, so callers get the result
                // type instead of a payload.
                adapter.result ?: ""
            }
        }
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
        throw Throwable(adapter.result, Throwable(adapter.message))
    }

}
