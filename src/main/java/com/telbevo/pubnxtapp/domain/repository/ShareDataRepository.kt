/*
 * Fetches a title's SNS share data and wraps the outcome in a Result, with any Exception from a
 * fresh BladeServerApiClient becoming Result.Error.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel
import javax.inject.Inject

class ShareDataRepository @Inject constructor() {

    /**
     * 作品情報（SNSシェア用情報）取得
     * @param titleId 作品ID
     * @return サーバーから受信した情報
     */
    suspend fun getShareData(titleId: String): Result<TitleShareDataResponseModel> {
        // titleId is not checked here, so an empty or unknown ID reaches the client as given.
        return try {
            val rawData = BladeServerApiClient().getShareData(titleId)
            Result.Success(rawData)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
