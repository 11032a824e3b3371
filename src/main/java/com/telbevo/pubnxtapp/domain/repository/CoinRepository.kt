/*
 * Fetches the user's coin total from the blade server and wraps it in a Result, so callers get
 * Success with the model, or Error with the caught exception, instead of a throw.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import javax.inject.Inject

class CoinRepository @Inject constructor() {
    suspend fun getUserCoin(): Result<PossessedCoinsModel> {
        return try {
            val apiClient = BladeServerApiClient()
            val response = apiClient.getUseCoinTotal()

            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
