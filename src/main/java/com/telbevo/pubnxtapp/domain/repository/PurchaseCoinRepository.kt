/*
 * Requests the not-enough-coin product list by passing requiredCoin to the blade server's
 * notEnoughCoin call; the response is wrapped in Result.Success, and any Exception in
 * Result.Error.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.coin.purchase.model.NotEnoughCoinModel

class PurchaseCoinRepository {
    suspend fun getNotEnoughCoinProductList(requiredCoin: Int): Result<NotEnoughCoinModel> {
        try {
            val apiClient = BladeServerApiClient()
            val response = apiClient.notEnoughCoin(requiredCoin)

            return Result.Success(response)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }
}
