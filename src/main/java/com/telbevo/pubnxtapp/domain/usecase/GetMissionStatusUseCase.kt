/*
 * Fetches the current mission status through the UseCase interface. invoke takes no input and
 * returns the repository's Result as is, so any error comes from MissionRepository unchanged.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.MissionStatusModel
import com.telbevo.pubnxtapp.domain.repository.MissionRepository

import javax.inject.Inject

class GetMissionStatusUseCase @Inject constructor(
    private val missionRepository: MissionRepository
) : UseCase<MissionStatusModel> {
    override suspend operator fun invoke(): Result<MissionStatusModel> =
        fetchDataFromRepository()

    private suspend fun fetchDataFromRepository(): Result<MissionStatusModel> =
        missionRepository.getMissionStatus()
}
