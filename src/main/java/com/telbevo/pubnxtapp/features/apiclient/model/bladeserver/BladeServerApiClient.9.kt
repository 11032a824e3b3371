/*
 * Wraps each call on the blade server service so that a raw response either becomes a typed model
 * or an exception. Every method logs a start breadcrumb to Crashlytics, calls the service, and
 * checks the response's result, message, code, data and requestedAt fields. On success it records
 * requestedAt as the last access date in Realm, logs normal completion, and returns the model. Two
 * checking styles are used: share data and coin shortage throw only on a known error name, while
 * suggestion and purchases pass only on a listed result with an HTTP OK code.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.coin.purchase.model.NotEnoughCoinModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.search.suggest.model.SuggestListResponsesModel
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel

/**
 * Holds no state apart from the service; each successful call builds a fresh
 * RealmLastAccessDateRepository rather than sharing one.
 */
class BladeServerApiClient(private val service: IBladeServerAPIService,) {

    /**
     * タイトルの共有データを取得します
     * @param titleId タイトルID
     * @return タイトル共有情報レスポンスモデル
     * @throws BladeApiException ブレードサーバIFから固有エラーのレスポンスを受け取った場合
     */
    suspend fun getShareData(
        titleId: String,
    ): TitleShareDataResponseModel {
        // The start breadcrumb is logged before the request, so a crash inside the service call
        // leaves it as the last entry.
        FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：開始")

        service.getShareData(titleId).run {
            // 結果（ブレードサーバIFの固有エラー）が存在し、その「エラー」を予め用意しているエラー一覧に存在する場合に投げる
            if (result != null && BladeApiResultCodeError.entries.any { it.name == result })
                // The code is fixed at 200 because these errors come inside a normal response
                // body. A null message becomes an empty string.
                throw BladeApiException(
                    code = 200,
                    error = result,
                    message = message ?: "",
                )

            // This runs only after the error check, so a thrown error never advances the last
            // access date. A null requestedAt is passed on as null through the safe call.
            RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：正常終了")
            // When the response has no data, a default TitleShareDataResponseModel is returned
            // instead of null.
            return data as TitleShareDataResponseModel? ?: TitleShareDataResponseModel()
        }
    }

    /**
     * 検索サジェスト処理を行います
     * @param query サジェストキーワード
     * @return サジェスト一覧レスポンスモデル
     * @throws Throwable ブレードサーバIFから異常系のレスポンスを受け取った場合
     */
    suspend fun getSuggestion(query: String): SuggestListResponsesModel {
        // 正常終了と見なす code/result
        val successResult = listOf(
            BladeServerApiResultType.OK
        ).map { it.code }
        // Both conditions must hold: a listed result and a listed HTTP code. For example, result
        // OK with a non-OK code still ends in the throw below.
        val successHttpCode = listOf(
            BladeServerApiResultCode.HTTP_OK
        ).map { it.code }

        FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：開始")

        service.getSuggestion(query = query).run {
            // code/result チェック
            if ((result in successResult) && (code in successHttpCode)) {
                RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

                FirebaseCrashlyticsManager.logFirebase(
                    message = "Blade APIリクエスト：正常終了"
                )

                return data as SuggestListResponsesModel? ?: SuggestListResponsesModel()
            }

            FirebaseCrashlyticsManager.logFirebase(
                message = "Blade APIリクエスト：異常終了"
            )

            // The server's result becomes the thrown message and the server's message is carried
            // in the cause, so callers read them from those two places.
            throw Throwable(message = result, cause = Throwable(message = message))
        }
    }

    /**
     * コイン不足時の情報を取得します
     * @param requiredCoin 必要コイン数
     * @throws BladeApiException ブレードサーバIFから固有エラーのレスポンスを受け取った場合
     */
    suspend fun notEnoughCoin(
        requiredCoin: Int,
    ): NotEnoughCoinModel {
        FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：開始")

        service.notEnoughCoin(requiredCoin).run {
            // 結果（ブレードサーバIFの固有エラー）が存在し、その「エラー」を予め用意しているエラー一覧に存在する場合に投げる
            if (result != null && BladeApiResultCodeError.entries.any { it.name == result })
                throw BladeApiException(
                    code = 200,
                    error = result,
                    message = message ?: "",
                )

            RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

            FirebaseCrashlyticsManager.logFirebase(
                message = "Blade APIリクエスト：正常終了"
            )

            // As with share data, a missing data payload yields a default NotEnoughCoinModel.
            return data as NotEnoughCoinModel? ?: NotEnoughCoinModel()

        }
    }

    /**
     * 巻購入を行います
     * @param request リクエストモデル
     * @return 購入レスポンスモデル
     * @throws Throwable ブレードサーバIFから異常系のレスポンスを受け取った場合
     */
    suspend fun purchaseVolumes(
        request: RequestPurchaseVolumeModel,
    ): PurchaseResultModel {
        // 正常終了と見なす code/result
        val successResult = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.PURCHASED,
            BladeServerApiResultType.CANNOT_SALE,
            BladeServerApiResultType.NOT_ENOUGH_COIN,
            BladeServerApiResultType.PAID,
            BladeServerApiResultType.REQUIRED_LOGIN,
        ).map { it.code }

        // For purchases, outcomes such as NOT_ENOUGH_COIN, REQUIRED_LOGIN, PURCHASED or
        // CANNOT_SALE count as success when paired with HTTP OK. They are returned inside
        // PurchaseResultModel instead of thrown, so the caller must inspect the result to tell a
        // real purchase from these cases.
        val successHttpCode = listOf(BladeServerApiResultCode.HTTP_OK)
            .map { it.code }

        FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：開始")

        service.purchaseVolume(request).run {
            // code/result チェック
            if ((result in successResult) && (code in successHttpCode)) {
                RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

                FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：正常終了")

                // The whole response is handed to PurchaseResultModel rather than its data alone,
                // so the model keeps access to the result.
                return PurchaseResultModel(this)
            }
            FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：異常終了")

            throw Throwable(message = result, cause = Throwable(message = message))
        }
    }

    /**
     * 話購入を行います
     * @param request リクエストモデル
     * @return 購入レスポンスモデル
     * @throws Throwable ブレードサーバIFから異常系のレスポンスを受け取った場合
     */
    suspend fun purchaseStories(
        request: RequestPurchaseStoryModel,
    ): PurchaseResultModel {
        // 正常終了と見なす code/result
        val successResult = listOf(
            BladeServerApiResultType.OK,
            BladeServerApiResultType.PURCHASED,
            BladeServerApiResultType.CANNOT_SALE,
            BladeServerApiResultType.NOT_ENOUGH_COIN,
            BladeServerApiResultType.PAID,
            BladeServerApiResultType.REQUIRED_LOGIN,
        ).map { it.code }
        // Uses the same success sets as purchaseVolumes, so any change to one list must be
        // mirrored here to keep volume and story purchases consistent.
        val successHttpCode = listOf(BladeServerApiResultCode.HTTP_OK)
            .map { it.code }

        FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：開始")

        service.purchaseStories(request).run {
            // code/result チェック
            if ((result in successResult) && (code in successHttpCode)) {
                RealmLastAccessDateRepository().updateLastAccessDate(requestedAt?.toDateOrNull())

                FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：正常終了")

                return PurchaseResultModel(this)
            }
            FirebaseCrashlyticsManager.logFirebase(message = "Blade APIリクエスト：異常終了")

            // Any result outside the list, or any non-OK code, reaches this throw after the
            // failure breadcrumb.
            throw Throwable(message = result, cause = Throwable(message = message))
        }
    }

}
