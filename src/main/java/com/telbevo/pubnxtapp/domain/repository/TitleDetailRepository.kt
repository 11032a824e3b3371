/*
 * Loads title information for either the comics view or the vertical-reading view. Both methods
 * have the same shape and return TitleInformationModel, and they differ only in which client call
 * they make.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.title.model.TitleInformationModel
import javax.inject.Inject

class TitleDetailRepository @Inject constructor() {
    /**
     * コミックス作品情報取得
     * @param titleId 作品ID
     * @return サーバーから受信した情報
     */
    suspend fun getVolumeInformation(titleId: String): Result<TitleInformationModel> {
        // Each call uses a new client, and any Exception becomes Result.Error, so the caller gets
        // a Result either way.
        return try {
            val rawData = BladeServerApiClient().getVolumeInformation(titleId)
            Result.Success(rawData)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * 縦読み作品情報取得
     * @param titleId 作品ID
     * @return サーバーから受信した情報
     */
    suspend fun getStoryInformation(titleId: String): Result<TitleInformationModel> {
        // Wrapped the same way as the comics call; only the endpoint method differs.
        return try {
            val rawData = BladeServerApiClient().getStoryInformation(titleId)
            Result.Success(rawData)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
