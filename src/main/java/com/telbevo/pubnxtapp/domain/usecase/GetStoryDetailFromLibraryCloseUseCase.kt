/*
 * Fetches a title's story detail through the repository's library-close call. Only titleId from
 * the shared GetStoryDetailRequestModel is used, and the Result is returned as is.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetStoryDetailRequestModel
import com.telbevo.pubnxtapp.domain.repository.TitleInformationRepository
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel

import javax.inject.Inject

class GetStoryDetailFromLibraryCloseUseCase @Inject constructor(
    private val titleInformationRepository: TitleInformationRepository
) : ParamsUseCase<GetStoryDetailRequestModel, StoryDetailModel> {
    /**
     * This use case takes the same request type as GetStoryDetailFromLibraryUseCase. The two
     * differ only in which repository method they call.
     */
    override suspend operator fun invoke(params: GetStoryDetailRequestModel): Result<StoryDetailModel> =
        fetchDataFromRepository(params.titleId)

    private suspend fun fetchDataFromRepository(titleId: String): Result<StoryDetailModel> =
        titleInformationRepository.getStoryDetailFromLibraryClose(titleId)
}
