/*
 * A FunUserModel is fetched through a new BladeServerApiClient on each call, and its funUser
 * result is returned as is.
 */
package com.telbevo.pubnxtapp.features.funUserWatcher.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.splash.model.FunUserModel

class FunUserWatcherRepository {

    suspend fun funUser(): FunUserModel {
        val bsApi = BladeServerApiClient()
        return bsApi.funUser()
    }
}
