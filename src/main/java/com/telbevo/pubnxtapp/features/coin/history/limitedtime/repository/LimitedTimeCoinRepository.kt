/*
 * Fetches one page of free-coin history through a new BladeServerApiClient per call, forwarding
 * offset and limit; the defaults ask for the first 100 entries.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.FreeCoinHistoryListModel

class LimitedTimeCoinRepository {
    suspend fun getUserCoinFreeHistory(offset: Int = 0, limit: Int = 100): FreeCoinHistoryListModel {
        return BladeServerApiClient().getUserCoinFreeHistory(limit = limit, offset = offset)
    }
}
