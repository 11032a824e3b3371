/*
 * Loads vertical-reading story details for a title in three variants: a plain fetch and two that
 * the comments tie to opening and closing the library. Each uses a new BladeServerApiClient and
 * wraps the model in Result.Success.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel
import javax.inject.Inject

class TitleInformationRepository @Inject constructor() {

    /**
     * 縦読み作品詳細情報取得
     * @param titleId 作品ID
     * @return サーバーから受信した情報
     */
    suspend fun getStoryDetail(
        titleId: String
    ): Result<StoryDetailModel> {
        // None of the three methods catches exceptions, so client failures reach the caller and
        // Result.Error is never produced here.
        val rawData = BladeServerApiClient().getStoryDetail(
            titleId = titleId
        )

        return Result.Success(rawData)
    }

    /**
     * 縦読み作品詳細情報取得（ライブラリ開く）
     * @param titleId 作品ID
     * @return サーバーから受信した情報
     */
    suspend fun getStoryDetailFromLibrary(
        titleId: String
    ): Result<StoryDetailModel> {
        // Only the client method differs from getStoryDetail; the same titleId is sent and the
        // same model type comes back.
        val rawData = BladeServerApiClient().getStoryDetailFromLibrary(
                titleId = titleId
        )

        return Result.Success(rawData)
    }

    /**
     * 縦読み作品詳細情報取得（ライブラリ閉じる）
     * @param titleId 作品ID
     * @return サーバーから受信した情報
     */
    suspend fun getStoryDetailFromLibraryClose(
        titleId: String
    ): Result<StoryDetailModel> {
        val rawData = BladeServerApiClient().getStoryDetailFromLibraryClose(
                titleId = titleId
        )

        return Result.Success(rawData)
    }
}
