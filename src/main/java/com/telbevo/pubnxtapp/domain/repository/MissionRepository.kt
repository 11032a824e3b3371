/*
 * Reads mission status and detail and posts mission join and read-achievement requests, each
 * through a new blade server client, returning Result values to callers.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.model.MissionAchieveReadModel
import com.telbevo.pubnxtapp.domain.model.MissionDetailModel
import com.telbevo.pubnxtapp.domain.model.MissionStatusModel
import com.telbevo.pubnxtapp.domain.model.request.AchieveReadMissionRequestModel
import com.telbevo.pubnxtapp.domain.model.request.JoinMissionRequestModel
import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import javax.inject.Inject

class MissionRepository @Inject constructor() {
    suspend fun getMissionStatus(): Result<MissionStatusModel> {
        // A failure in getMissionStatus is returned to the caller as Result.Error.
        try {
            val missionStatusModel = BladeServerApiClient().getMissionStatus()

            return Result.Success(missionStatusModel)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }

    suspend fun getMissionDetail(): Result<MissionDetailModel> {
        try {
            val missionDetailModel = BladeServerApiClient().getMissionDetail()

            return Result.Success(missionDetailModel)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }

    suspend fun postMissionJoin(joinMissionRequestModel: JoinMissionRequestModel): Result<Boolean> {
        try {
            BladeServerApiClient().postMissionJoin(joinMissionRequestModel)

            // The join call's return value is not used; true only signals that postMissionJoin
            // completed without throwing.
            return Result.Success(true)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }

    suspend fun postMissionAchieveRead(achieveReadMissionRequestModel: AchieveReadMissionRequestModel): Result<MissionAchieveReadModel> {
        try {
            // The request model is passed through unchanged, and the server's read-achievement
            // response becomes the Success payload.
            val missionAchieveReadModel =
                BladeServerApiClient().postMissionAchieveRead(achieveReadMissionRequestModel)

            return Result.Success(missionAchieveReadModel)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }
}
