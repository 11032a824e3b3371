/*
 * Gives callers suspend functions for the rewarded-video flow on the blade server: checking
 * whether a title's book may play a video, reserving one, updating it and marking it complete.
 * Every method builds a new BladeServerApiClient, so no state is kept between calls. Only the
 * check call turns failures into a Result; the other three return the client's model directly, or
 * nothing, and any exception from the client reaches the caller.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCheckTitleResponseModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmUpdateRequestModel
import javax.inject.Inject

class RewardedVideoRepository @Inject constructor() {

    /**
     * 縦読みCM「CMが読み放題」の「CM動画再生」可否取得API
     * @param titleId TitleID
     * @param fileNo Book番号
     * @return サーバーから受信した情報
     */
    suspend fun getMovieCmCheckTitle(
        titleId: String,
        fileNo: String
    ): Result<MovieCmCheckTitleResponseModel> {
        // Any Exception from the request or its parsing becomes Result.Error, so callers branch on
        // the Result instead of catching.
        return try {
            val rawData =
                BladeServerApiClient().getMovieCmCheckTitle(titleId, fileNo)
            Result.Success(rawData)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * 縦読みCM「CMが読み放題」の「CM予約」API
     * @param titleId TitleId
     * @param fileNo BookId
     * @param groupId Group Id
     * @param unitId Unit Id
     */
    suspend fun postMovieCmReserve(
        titleId: String,
        fileNo: String,
        groupId: String,
        unitId: String
    ): MovieCmReserveModel {
        // The four arguments are passed by position, so their order must match the
        // MovieCmReserveRequestModel constructor.
        return BladeServerApiClient().postMovieCmReserve(
            MovieCmReserveRequestModel(
                titleId,
                fileNo,
                groupId,
                unitId
            )
        )
    }

    /**
     * 縦読みCM「CMが読み放題」の「CM更新」API
     * @param movieCmLogId CM Log Id
     * @param errorCode Error Code
     */
    suspend fun postMovieCmUpdate(
        movieCmLogId: Int,
        errorCode: Int?
    ) {
        // A null errorCode goes into the request unchanged, and nothing from this call is returned
        // to the caller.
        BladeServerApiClient().postMovieCmUpdate(
            MovieCmUpdateRequestModel(
                movieCmLogId = movieCmLogId,
                errorCode = errorCode
            )
        )
    }

    /**
     * 縦読みCM「CMが読み放題」の「CM再生完了」API
     * @param movieCmLogId CM Log Id
     */
    suspend fun postMovieCmComplete(
        movieCmLogId: Int
    ): MovieCmCompleteModel {
        // There is no try here, so a failed completion throws to the caller.
        return BladeServerApiClient().postMovieCmComplete(
            MovieCmCompleteRequestModel(
                movieCmLogId = movieCmLogId
            )
        )
    }
}
