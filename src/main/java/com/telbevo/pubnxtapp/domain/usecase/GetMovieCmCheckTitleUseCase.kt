/*
 * Asks the rewarded-video repository to check a title against a file number. Both values come from
 * one request model, and the repository's Result is returned without change.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetMovieCmCheckTitleRequestModel
import com.telbevo.pubnxtapp.domain.repository.RewardedVideoRepository
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCheckTitleResponseModel

import javax.inject.Inject

class GetMovieCmCheckTitleUseCase @Inject constructor(
    private val rewardedVideoRepository: RewardedVideoRepository
) : ParamsUseCase<GetMovieCmCheckTitleRequestModel, MovieCmCheckTitleResponseModel> {
    /**
     * Only titleId and fileNo are read from params. They are passed in that order, which matches
     * the repository method's parameters.
     */
    override suspend operator fun invoke(params: GetMovieCmCheckTitleRequestModel): Result<MovieCmCheckTitleResponseModel> =
        fetchDataFromRepository(params.titleId.orEmpty(), params.fileNo.orEmpty())

    private suspend fun fetchDataFromRepository(titleId: String, fileNo: String): Result<MovieCmCheckTitleResponseModel> =
        rewardedVideoRepository.getMovieCmCheckTitle(titleId, fileNo)
}
