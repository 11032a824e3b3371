/*
 * Suspend wrapper over the Blade server API client for the rewarded CM calls: the status check,
 * the total lookup and the completion report. It keeps no state. Each call builds a fresh client
 * and returns or throws whatever that client returns or throws.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteRequestModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.UserMovieCmTotalModel

import javax.inject.Inject

/**
 * 動画リワード関連APIのRepository Class
 */
class RewardedVideoRepository @Inject constructor() {
    /**
     * ごほうびCMの視聴可否を問い合わせる
     */
    suspend fun postMovieCmCheckStatus() {
        // Nothing is returned here, and anything the client throws reaches the caller unchanged.
        BladeServerApiClient().postMovieCmCheckStatus()
    }

    /**
     * ごほうびCMの累計数取得する
     */
    suspend fun getUserMovieCmTotal(): UserMovieCmTotalModel =
        BladeServerApiClient().getUserMovieCmTotal()

    /**
     * ごほうびCMの視聴終了報告する
     *
     * @param movieCmLogId ごほうびCMのmovie_cm_log_id
     */
    suspend fun postMovieCmComplete(movieCmLogId: Int): MovieCmCompleteModel {
        // The log id becomes the body of the completion report.
        val updateData = MovieCmCompleteRequestModel(
            movieCmLogId = movieCmLogId
        )
        return BladeServerApiClient().postMovieCmComplete(
            request = updateData
        )
    }
}
