/*
 * Holds a mission event decoded from JSON together with its MissionDetailListModel entries, and is
 * parcelable for passing between screens. The no-argument constructor gives an event with zero
 * values, empty strings and no missions. Computed members derive dialog data: the reformatted
 * close time, a height dimension and placeholder drawable chosen by mission count, and whether the
 * user has not joined.
 */
package com.telbevo.pubnxtapp.domain.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.MissionEventJoinStatus
import com.telbevo.pubnxtapp.util.DateUtil
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MissionDetailModel(
    @Json(name = "mission_event_join_status")
    val missionEventJoinStatus: Int,

    @Json(name = "mission_event_id")
    val missionEventId: String,

    @Json(name = "mission_event_name")
    val missionEventName: String,

    @Json(name = "mission_event_start_at")
    val missionEventStartAt: String,

    @Json(name = "mission_event_close_at")
    val missionEventCloseAt: String,

    @Json(name = "mission_dialog_not_disp_flg")
    val missionDialogNotDispFlg: Boolean,

    @Json(name = "total_coin")
    val totalCoin: Int,

    @Json(name = "mission_dialog_image_url")
    val missionDialogImageUrl: String,

    @Json(name = "mission_list")
    val missionList: List<MissionDetailListModel>
) : Parcelable {

    /**
     * デフォルトコンストラクタ
     */
    constructor() : this(
        missionEventJoinStatus = 0,
        missionEventId = "",
        missionEventName = "",
        missionEventStartAt = "",
        missionEventCloseAt = "",
        missionDialogNotDispFlg = false,
        totalCoin = 0,
        missionDialogImageUrl = "",
        missionList = emptyList()
    )

    /**
     * ミッション終了日時を取得
     */
    val getMissionEventCloseAt: String
        get() {
            // The close time must match this pattern, a local timestamp without zone or fraction
            // seconds.
            val inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            // Month and day without leading zeros, the weekday from E and 24-hour time, then a
            // fixed literal suffix.
            val outputFormat = "M/d(E) HH:mm\u307e\u3067"

            // A new DateUtil is made on each access, and convertFormatter decides the result for
            // empty or malformed input.
            val date = DateUtil()
            return date.convertFormatter(missionEventCloseAt, inputFormat, outputFormat)
        }

    /**
     * ミッション一覧サイズを取得
     */
    val missionDialogSize: Int get() {
        // An empty list falls to else with four or more, so zero missions gets mission_item_4.
        return when (missionList.size) {
            1 -> PubnxtApplication.appContext.resources.getDimensionPixelSize(R.dimen.mission_item_1)
            2 -> PubnxtApplication.appContext.resources.getDimensionPixelSize(R.dimen.mission_item_2)
            3 -> PubnxtApplication.appContext.resources.getDimensionPixelSize(R.dimen.mission_item_3)
            else -> PubnxtApplication.appContext.resources.getDimensionPixelSize(R.dimen.mission_item_4)
        }
    }

    /**
     * ミッション一覧ダミー画像を取得
     */
    val missionDialogDummy: Int
        get() {
            // Uses the same buckets as missionDialogSize, so image and size stay matched.
            return when (missionList.size) {
                1 -> R.drawable.mission_dialog_dummy_304
                2 -> R.drawable.mission_dialog_dummy_376
                3 -> R.drawable.mission_dialog_dummy_448
                else -> R.drawable.mission_dialog_dummy_520
            }
        }

    /**
     * ミッション未参加かどうかを判断する
     */
    val isNotJoinMission: Boolean get() {
        // Compares the raw integer with the enum value, so every other status returns false.
        return missionEventJoinStatus == MissionEventJoinStatus.MISSION_NOT_JOIN.value
    }
}
