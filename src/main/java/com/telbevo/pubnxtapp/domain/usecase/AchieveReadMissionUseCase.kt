/*
 * Posts a read-mission achievement through the mission repository and returns its result
 * unchanged. invoke only delegates to a private helper, so any success or failure wrapping comes
 * from the repository call.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.MissionAchieveReadModel
import com.telbevo.pubnxtapp.domain.model.request.AchieveReadMissionRequestModel
import com.telbevo.pubnxtapp.domain.repository.MissionRepository
import javax.inject.Inject

class AchieveReadMissionUseCase @Inject constructor(
    private val missionRepository: MissionRepository
) : ParamsUseCase<AchieveReadMissionRequestModel, MissionAchieveReadModel> {
    override suspend operator fun invoke(params: AchieveReadMissionRequestModel): Result<MissionAchieveReadModel> {
        return fetchDataFromRepository(params)
    }

    /**
     * Adds no thread switching or error handling of its own, so it runs on the caller's
     * dispatcher.
     */
    private suspend fun fetchDataFromRepository(params: AchieveReadMissionRequestModel): Result<MissionAchieveReadModel> {
        return missionRepository.postMissionAchieveRead(params)
    }
}
