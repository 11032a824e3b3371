/*
 * Sends a good request through a new BladeServerApiClient built on each call, passing the
 * request straight through.
 */
package com.telbevo.pubnxtapp.features.good.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.good.model.RequestGoodModel

class GoodRepository {

    suspend fun postGood(request: RequestGoodModel) {
        val apiClient = BladeServerApiClient()
        apiClient.postGood(request)
    }
}
