/*
 * Joins a mission by posting the whole request model to the mission repository. Its Boolean Result
 * is returned unchanged.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.JoinMissionRequestModel
import com.telbevo.pubnxtapp.domain.repository.MissionRepository

import javax.inject.Inject

/**
 * ミッション参加ユースケース
 */
class JoinMissionUseCase @Inject constructor(
    private val missionRepository: MissionRepository
) : ParamsUseCase<JoinMissionRequestModel, Boolean> {

    /**
     * ミッション参加
     */
    override suspend operator fun invoke(params: JoinMissionRequestModel): Result<Boolean> {
        return fetchDataFromRepository(params)
    }

    /**
     * ミッション参加
     */
    private suspend fun fetchDataFromRepository(
        params: JoinMissionRequestModel
    ): Result<Boolean> {
        // The full params object is forwarded, so every field of JoinMissionRequestModel reaches
        // the repository.
        return missionRepository.postMissionJoin(params)
    }
}
