/*
 * Sends the given coin amount to the blade server's purchase coin check and returns the response
 * model as Result.Success, or Result.Error holding any Exception caught from the call.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PurchaseCoinCheckModel

class PurchaseCoinCheckRepository {
    suspend fun getPurchaseCoinCheck(coin: Int): Result<PurchaseCoinCheckModel> {
        try {
            val apiClient = BladeServerApiClient()
            val response = apiClient.getPurchaseCoinCheck(coin)

            return Result.Success(response)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }
}
