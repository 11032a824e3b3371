/*
 * Fetches one special feature page by its ID through a new BladeServerApiClient and returns it as
 * Result.Success.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.specialfeature.model.SpecialFeatureDataModel
import javax.inject.Inject

class SpecialFeatureRepository @Inject constructor() {

    /**
     * 特集ッチ用特集ページ取得
     * @param specialFeatureId 特集ID
     * @return サーバーから受信した情報
     */
    suspend fun getSpecialFeature(
        specialFeatureId: String
    ): Result<SpecialFeatureDataModel> {
        // There is no try here, so an exception from the client reaches the caller and this method
        // never returns Result.Error.
        val rawData = BladeServerApiClient().getSpecialFeature(
            specialId = specialFeatureId
        )
        return Result.Success(rawData)
    }
}
