/*
 * Sends an error message to the server, creating a new API client on every call.
 */
package com.telbevo.pubnxtapp.common.error.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient

class ErrLogAPIRepository {
    suspend fun sendErrorLog(msg: String) {
        BladeServerApiClient().sendErrorLog(msg)
    }
}
