/*
 * Fetches a title's story detail through the repository's library call. Only titleId from
 * GetStoryDetailRequestModel is used, and the repository's Result is returned unchanged.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetStoryDetailRequestModel
import com.telbevo.pubnxtapp.domain.repository.TitleInformationRepository
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel

import javax.inject.Inject

class GetStoryDetailFromLibraryUseCase @Inject constructor(
    private val titleInformationRepository: TitleInformationRepository
) : ParamsUseCase<GetStoryDetailRequestModel, StoryDetailModel> {
    /**
     * Only the repository method distinguishes this from GetStoryDetailFromLibraryCloseUseCase.
     * Choosing the wrong one changes which repository call is made for the same titleId.
     */
    override suspend operator fun invoke(params: GetStoryDetailRequestModel): Result<StoryDetailModel> =
        fetchDataFromRepository(params.titleId)

    private suspend fun fetchDataFromRepository(titleId: String): Result<StoryDetailModel> =
        titleInformationRepository.getStoryDetailFromLibrary(titleId)
}
