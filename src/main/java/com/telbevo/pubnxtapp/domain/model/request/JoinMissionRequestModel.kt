/*
 * Carries two nullable Boolean flags that Moshi serializes under snake_case JSON keys, and that
 * can be passed between Android components as a Parcelable.
 */
package com.telbevo.pubnxtapp.domain.model.request

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class JoinMissionRequestModel(
    /** 参加/不参加フラグ */
    @Json(name = "mission_event_join_flg")
    val missionEventJoinFlg: Boolean?,

    /** イベント参加ダイアログ非表示フラグ */
    @Json(name = "mission_dialog_not_disp_flg")
    val missionDialogNotDispFlg: Boolean?
) : Parcelable
