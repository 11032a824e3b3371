/*
 * Loads the home content through a fresh blade server client and returns Result.Success with the
 * model, or Result.Error holding any Exception thrown while the request runs.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.home.model.HomeContentModel
import javax.inject.Inject

class HomeContentRepository @Inject constructor() {
    suspend fun getHomeContent(): Result<HomeContentModel> {
        try {
            val homeContentModel = BladeServerApiClient().getHomeContent()

            return Result.Success(homeContentModel)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }
}
