/*
 * Fetches one page of coin usage history through the blade server client, by default the first 100
 * entries.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.coin.history.usage.model.UsageCoinListModel

class UsageHistoryRepository {

    /**
     * 使用コイン履歴を取得する
     *
     * @param offset
     * @param limit
     * @return コインリストModel
     */
    suspend fun getUsageCoinHistory(offset: Int = 0, limit: Int = 100): UsageCoinListModel {
        // The client takes limit before offset, the reverse of this method's order, and a new
        // client is built on every call.
        return BladeServerApiClient().getUsageCoinHistory(limit, offset)
    }
}
