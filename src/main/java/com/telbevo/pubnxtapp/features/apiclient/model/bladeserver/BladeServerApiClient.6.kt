/*
 * Fetches coin data from the Blade server (balance, purchasable coin products, paid coin history
 * and coin usage history) through the injected IBladeServerAPIService. Each method logs a start
 * breadcrumb to Crashlytics, calls the service and checks the response envelope. On success it
 * stores the response's requestedAt as the last access date in Realm and returns the payload, or
 * an empty model when the payload is null. Only the injected service is held as state; each call
 * builds its own repository, so methods can be called in any order.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PaidCoinHistoryListModel
import com.telbevo.pubnxtapp.features.coin.history.usage.model.UsageCoinListModel
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.ProductCoinModel

class BladeServerApiClient(
    private val service: IBladeServerAPIService
) {
    // =========================================================================
    // ユーザーコイント取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getUseCoinTotal(): PossessedCoinsModel {
        // The start breadcrumb is written before the request, so it is logged even when the
        // service call throws.
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val res = service.getUserCoinTotal()
        val result = res.result
        // Only results named in BladeApiResultCodeError are treated as errors; anything else counts as success
        if (result != null && BladeApiResultCodeError.values().any { it.name == result }) {
            // The status passed is always 200. The raw result string and the message, or an empty
            // string when the message is null, go into the exception.
            throw BladeApiException(
                200,
                res.result,
                res.message ?: ""
            )
        }
        // This runs only on success, so a failed response never moves the last access date. When
        // requestedAt is absent or fails to parse, null is passed on.
        RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        // A null payload becomes a default-constructed model, so callers never receive null.
        return res.data ?: PossessedCoinsModel()
    }

    @Throws(Throwable::class)
    suspend fun getUseCoinTotalLegacy(): PossessedCoinsModel {
        // Each list holds one accepted value, and its enum code is compared against the raw
        // strings in the response.
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val res = service.getUserCoinTotal()
        // Both checks must pass. For example, a result matching OK's code with any code other than
        // HTTP_OK's goes to the else branch.
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                return res.data ?: PossessedCoinsModel()
            }

            else -> {
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                // The Throwable's message is res.result, which may be null, and the server message
                // is carried as its cause. No BladeApiException is raised on this path.
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

    // =========================================================================
    // コイン購入リスト取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getPurchaseCoinList(): ProductCoinModel {
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Same validation as getUseCoinTotalLegacy: result and code must both match, or a plain
        // Throwable is thrown.
        val res = service.getPurchaseCoinList()
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                return res.data ?: ProductCoinModel()
            }
            else -> {
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

    // =========================================================================
    // 有料コイン履歴取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getUserCoinPaidHistory(
        limit: Int = 100,
        offset: Int = 0
    ): PaidCoinHistoryListModel {
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // limit and offset are passed through unchanged. With the defaults, the first call reads
        // up to 100 entries from offset 0, and the next page would use offset 100.
        val res = service.getUserCoinPaidHistory(limit, offset)
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                return res.data ?: PaidCoinHistoryListModel()
            }
            else -> {
                // The failure breadcrumb is logged only on this branch, before the throw.
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

    // =========================================================================
    // コイン利用履歴取得
    // =========================================================================
    @Throws(Throwable::class)
    suspend fun getUsageCoinHistory(
        limit: Int = 100,
        offset: Int = 0
    ): UsageCoinListModel {
        val type = listOf(BladeServerApiResultType.OK)
        val code = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        // Paging works as in getUserCoinPaidHistory: defaults of 100 and 0, passed straight to the
        // service.
        val res = service.getUsageCoinHistory(limit, offset)
        when {
            (type.map{it.code}.contains(res.result) && code.map{it.code}.contains(res.code)) -> {
                RealmLastAccessDateRepository().updateLastAccessDate(res.requestedAt?.toDateOrNull())
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
                // An empty UsageCoinListModel is returned when the server sends no data.
                return res.data ?: UsageCoinListModel()
            }
            else -> {
                FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
                throw Throwable(res.result, Throwable(res.message))
            }
        }
    }

}
