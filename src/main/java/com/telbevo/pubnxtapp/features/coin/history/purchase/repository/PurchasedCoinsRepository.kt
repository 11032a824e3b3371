/*
 * Fetches paid-coin purchase history and a purchase check for a coin amount through the Blade
 * server API client, building a new client on every call; both functions suspend, so they must run
 * in a coroutine.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PaidCoinHistoryListModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PurchaseCoinCheckModel

/**
 * Holds no state. History defaults to offset 0 and limit 100, and the client receives limit before
 * offset.
 */
class PurchasedCoinsRepository() {

    /**
     * コイン購入履歴取得
     * @param offset
     * @param limit
     */
    suspend fun getUserCoinPaidHistory(offset: Int = 0, limit: Int = 100): PaidCoinHistoryListModel =
        BladeServerApiClient().getUserCoinPaidHistory(limit, offset)

    /**
     * コイン購入有無チェック(Legacy API)
     * @param coin
     */
    suspend fun getPurchaseCoinCheck(coin: Int): PurchaseCoinCheckModel =
        BladeServerApiClient().getPurchaseCoinCheckLegacy(coin)

}
