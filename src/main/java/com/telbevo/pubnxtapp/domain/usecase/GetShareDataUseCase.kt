/*
 * Fetches the share data for one title. Only titleId is taken from the request model, and
 * ShareDataRepository's Result is returned without any mapping.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetShareDataRequestModel
import com.telbevo.pubnxtapp.domain.repository.ShareDataRepository
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel

import javax.inject.Inject

class GetShareDataUseCase @Inject constructor(
    private val shareDataRepository: ShareDataRepository
) : ParamsUseCase<GetShareDataRequestModel, TitleShareDataResponseModel> {
    /**
     * Any other fields of params are ignored. Two requests with the same titleId produce the same
     * repository call.
     */
    override suspend operator fun invoke(params: GetShareDataRequestModel): Result<TitleShareDataResponseModel> =
        fetchDataFromRepository(params.titleId)

    private suspend fun fetchDataFromRepository(titleId: String): Result<TitleShareDataResponseModel> =
        shareDataRepository.getShareData(titleId)
}
