/*
 * Returns a PossessedCoinsModel from BladeServerApiClient.getUseCoinTotalLegacy; the repository is
 * one singleton instance, but every call constructs a fresh client.
 */
package com.telbevo.pubnxtapp.features.coin.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoinRepository @Inject constructor() {
    suspend fun getUserCoin(): PossessedCoinsModel =
        BladeServerApiClient().getUseCoinTotalLegacy()
}
