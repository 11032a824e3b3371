/*
 * Wraps a user's story count and list of story entries for Moshi and Parcel transport. The list is
 * written as a size prefix followed by each entry in order.
 */
package com.telbevo.pubnxtapp.features.library.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserStoryModel(
    @Json(name = "wa_count") val waCount: Int,
    @Json(name = "wa_list") val waList: List<UserStoryListModel>,
) : Parcelable {
    /**
     * Reads the count, then the list size, then that many entries through UserStoryListModel's
     * parcel constructor, mirroring writeToParcel; a size of 2 reads exactly two entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<UserStoryListModel>().apply {
            parcel.readInt()
                .also { count -> repeat(count) { add(UserStoryListModel(parcel)) } }
        }
    )

    /**
     * Gives a default with zero count and no entries.
     */
    constructor() : this(0, emptyList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(waCount)
        parcel.writeInt(waList.size)
        waList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStoryModel> {
        override fun createFromParcel(parcel: Parcel): UserStoryModel {
            return UserStoryModel(parcel)
        }

        override fun newArray(size: Int): Array<UserStoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
