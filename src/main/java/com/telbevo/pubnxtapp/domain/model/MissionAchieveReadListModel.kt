package com.telbevo.pubnxtapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Model for mission achieve list.
 */
data class MissionAchieveReadListModel(
    @Json(name = "mission_id")
    val missionId: String,

    @Json(name = "mission_name")
    val missionName: String,

    @Json(name = "mission_status")
    val missionStatus: Int,

    @Json(name = "mission_achieve_count")
    val missionAchieveCount: Int,

    @Json(name = "mission_cond_count")
    val missionCondCount: Int
) : Parcelable {
    /**
     * There are no defaults, so every field must be present, and the `!!` relies on both strings
     * having been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(missionId)
        parcel.writeString(missionName)
        parcel.writeInt(missionStatus)
        parcel.writeInt(missionAchieveCount)
        parcel.writeInt(missionCondCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissionAchieveReadListModel> {
        override fun createFromParcel(parcel: Parcel): MissionAchieveReadListModel {
            return MissionAchieveReadListModel(parcel)
        }

        override fun newArray(size: Int): Array<MissionAchieveReadListModel?> {
            return arrayOfNulls(size)
        }
    }
}
