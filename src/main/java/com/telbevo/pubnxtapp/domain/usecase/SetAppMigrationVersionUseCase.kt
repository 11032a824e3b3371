/*
 * Stores the app migration version by forwarding the request's version to
 * AppSettingRepository.setMigrationVersion. invoke delegates to fetchDataFromRepository, which
 * adds no logic and returns the repository's Result unchanged, so any success or error comes
 * straight from the repository.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.SetAppMigrationVersionRequestModel
import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository
import javax.inject.Inject

class SetAppMigrationVersionUseCase @Inject constructor(
    private val appSettingRepository: AppSettingRepository
) : ParamsUseCase<SetAppMigrationVersionRequestModel, Boolean> {
    override suspend operator fun invoke(params: SetAppMigrationVersionRequestModel): Result<Boolean> {
        return fetchDataFromRepository(
            version = params.version
        )
    }

    private suspend fun fetchDataFromRepository(
        version: Int
    ): Result<Boolean> {
        return appSettingRepository.setMigrationVersion(
            value = version
        )
    }
}
