/*
 * Holds three mission status flags that Moshi fills from JSON and that can be passed between
 * Android components as a Parcelable. writeToParcel stores each flag as an int (1 for true, 0 for
 * false), and CREATOR reads them back in the same order, treating any nonzero int as true.
 */
package com.telbevo.pubnxtapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * ミッションステータスモデル
 */
data class MissionStatusModel(
    @Json(name = "mission_dialog_disp_flg") val missionDialogDispFlg: Boolean = false,
    @Json(name = "coin_not_grant_mission_flg") val coinNotGrantMissionFlg: Boolean = false,
    @Json(name = "mission_event_joined_flg") val missionEventJoinedFlg: Boolean = false
) : Parcelable {

    /**
     * パーセル書き込み
     * @param parcel
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel fields carry no names, so this write order must match the read order in
        // createFromParcel.
        parcel.writeInt(if (missionDialogDispFlg) 1 else 0)
        parcel.writeInt(if (coinNotGrantMissionFlg) 1 else 0)
        parcel.writeInt(if (missionEventJoinedFlg) 1 else 0)
    }

    /**
     * 説明
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissionStatusModel> {

        /**
         * パーセルからのモデル生成
         * @param parcel パーセル
         */
        override fun createFromParcel(parcel: Parcel): MissionStatusModel {
            // The arguments are positional: the three reads fill missionDialogDispFlg,
            // coinNotGrantMissionFlg and missionEventJoinedFlg, in that order.
            return MissionStatusModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * 配列のnull化
         * @param size サイズ
         */
        override fun newArray(size: Int): Array<MissionStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
