/*
 * Holds one mission entry decoded by Moshi from snake_case JSON keys, and is parcelable so it can
 * be passed between Android components. Two computed properties turn raw fields into display
 * values: whether the mission is achieved, from the status code, and a progress text built from
 * the achieved and required counts through a string resource.
 */
package com.telbevo.pubnxtapp.domain.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.MissionStatus
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MissionDetailListModel(
    @Json(name = "mission_id")
    val missionId: String,

    @Json(name = "mission_name")
    val missionName: String,

    @Json(name = "mission_status")
    val missionStatus: Int,

    @Json(name = "mission_achieve_count")
    val missionAchieveCount: Int,

    @Json(name = "mission_cond_count")
    val missionCondCount: Int,

    @Json(name = "coin")
    val coin: Int,

    @Json(name = "coin_valid_day")
    val coinValidDay: Int?,

    @Json(name = "coin_grant_flg")
    val coinGrantFlg: Boolean,

    @Json(name = "mission_transition_url")
    val missionTransitionUrl: String
) : Parcelable {

    /**
     * ミッション達成かどうかを判断する
     */
    val isAchieve: Boolean
        get() {
            // Both the newly achieved and the already achieved status count as achieved, and any
            // other status yields false.
            val status = MissionStatus.fromValue(missionStatus)
            return status == MissionStatus.MISSION_ACHIEVED ||
                    status == MissionStatus.MISSION_ALREADY_ACHIEVED
        }

    /**
     * ミッションの進捗
     */
    val missionCount: String
        get() {
            // Reads the application-wide context on every access, so appContext must already be
            // set when this getter runs.
            val context = PubnxtApplication.appContext
            // The achieved count fills the first format argument and the condition count the
            // second, e.g. 2 and 5.
            return context.getString(R.string.dialog_mission_count, missionAchieveCount, missionCondCount)
        }
}
