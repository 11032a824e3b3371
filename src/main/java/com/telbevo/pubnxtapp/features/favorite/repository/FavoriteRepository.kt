/*
 * Favorites are loaded or posted through a new BladeServerApiClient made on each call, and the
 * client's result is returned unchanged. The repository keeps no state between calls, so calls can
 * be made in any order.
 */
package com.telbevo.pubnxtapp.features.favorite.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.favorite.model.RequestFavoriteModel
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteListModel
import javax.inject.Inject

class FavoriteRepository @Inject constructor() {

    suspend fun getUserFavoriteList(orderBy: String, callFirstFlag: Boolean): UserFavoriteListModel {
        val bsApi = BladeServerApiClient()
        return bsApi.getUserFavoriteList(orderBy,callFirstFlag)
    }

    suspend fun postFavorite(request: RequestFavoriteModel): String {
        val bsApi = BladeServerApiClient()
        return bsApi.postFavorite(request)
    }
}
