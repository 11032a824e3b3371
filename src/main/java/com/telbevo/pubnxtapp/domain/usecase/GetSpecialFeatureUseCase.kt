/*
 * Loads one special feature by its identifier. The specialFeatureId from the request model, a
 * String, goes straight to SpecialFeatureRepository, whose Result is returned unchanged.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetSpecialFeatureRequestModel
import com.telbevo.pubnxtapp.domain.repository.SpecialFeatureRepository
import com.telbevo.pubnxtapp.features.specialfeature.model.SpecialFeatureDataModel

import javax.inject.Inject

class GetSpecialFeatureUseCase @Inject constructor(
    private val specialFeatureRepository: SpecialFeatureRepository
) : ParamsUseCase<GetSpecialFeatureRequestModel, SpecialFeatureDataModel> {
    /**
     * Only specialFeatureId is read from params. Errors are not caught here and arrive only
     * through the repository's Result.
     */
    override suspend operator fun invoke(params: GetSpecialFeatureRequestModel): Result<SpecialFeatureDataModel> =
        fetchDataFromRepository(params.specialFeatureId)

    private suspend fun fetchDataFromRepository(specialFeatureId: String): Result<SpecialFeatureDataModel> =
        specialFeatureRepository.getSpecialFeature(specialFeatureId)
}
