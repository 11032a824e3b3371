/*
 * Returns home content from getHomeContentLegacy on a BladeServerApiClient, passed back unchanged.
 */
package com.telbevo.pubnxtapp.features.home.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.home.model.HomeContentModel

class HomeContentRepository {
    suspend fun getHomeContent(): HomeContentModel {
        // A new client is built on every call, so no client state carries between calls.
        val apiClient = BladeServerApiClient()
        return apiClient.getHomeContentLegacy()
    }
}
