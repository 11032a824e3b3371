/*
 * Fetches the mission detail through the UseCase interface. invoke takes no arguments and returns
 * the repository's Result unchanged, so both success and error come straight from
 * MissionRepository.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.MissionDetailModel
import com.telbevo.pubnxtapp.domain.repository.MissionRepository

import javax.inject.Inject

class GetMissionDetailUseCase @Inject constructor(
    private val missionRepository: MissionRepository
) : UseCase<MissionDetailModel> {
    override suspend operator fun invoke(): Result<MissionDetailModel> =
        fetchDataFromRepository()

    private suspend fun fetchDataFromRepository(): Result<MissionDetailModel> =
        missionRepository.getMissionDetail()
}
