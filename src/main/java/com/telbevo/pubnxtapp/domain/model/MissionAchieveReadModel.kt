/*
 * Groups a mission event's id and name with its mission entries, parsed through Moshi key names
 * and passed between components as a Parcelable. The list is flattened into the parcel as a count
 * followed by each element's own fields. The constructor reverses this, so both sides must agree
 * on the order and on the element layout that MissionAchieveReadListModel defines.
 */
package com.telbevo.pubnxtapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Model for mission achieve list
 */
data class MissionAchieveReadModel(
    @Json(name = "mission_event_id")
    val missionEventId: String = "",

    @Json(name = "mission_event_name")
    val missionEventName: String = "",

    @Json(name = "mission_list")
    val missionList: List<MissionAchieveReadListModel> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<MissionAchieveReadListModel>().apply {
            // An empty list writes a size of 0, so repeat runs zero times and an empty list comes
            // back.
            val size = parcel.readInt()
            repeat(size) {
                add(MissionAchieveReadListModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(missionEventId)
        parcel.writeString(missionEventName)
        parcel.writeInt(missionList.size)
        // Each element writes into the same parcel right after the count, which keeps the elements
        // in the order the constructor expects.
        missionList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissionAchieveReadModel> {
        override fun createFromParcel(parcel: Parcel): MissionAchieveReadModel {
            return MissionAchieveReadModel(parcel)
        }

        override fun newArray(size: Int): Array<MissionAchieveReadModel?> {
            return arrayOfNulls(size)
        }
    }
}
