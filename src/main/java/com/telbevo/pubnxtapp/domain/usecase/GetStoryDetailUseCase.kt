/*
 * Fetches story details for a title by passing the request's title ID to the title information
 * repository. The repository's Result, success or error, is returned unchanged.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetStoryDetailRequestModel
import com.telbevo.pubnxtapp.domain.repository.TitleInformationRepository
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel

import javax.inject.Inject

/**
 * ストーリー情報を取得するユースケース
 */
class GetStoryDetailUseCase @Inject constructor(
    private val titleInformationRepository: TitleInformationRepository
) : ParamsUseCase<GetStoryDetailRequestModel, StoryDetailModel> {

    /**
     * ストーリー情報取得
     */
    override suspend operator fun invoke(params: GetStoryDetailRequestModel): Result<StoryDetailModel> {
        // Only titleId is read from the request model; its other fields are not used here.
        return fetchDataFromRepository(params.titleId)
    }

    /**
     * リポジトリからストーリー情報取得
     */
    private suspend fun fetchDataFromRepository(
        titleId: String
    ): Result<StoryDetailModel> {
        return titleInformationRepository.getStoryDetail(titleId)
    }
}
