/*
 * Holds one entry of a user's story list, mapped from JSON keys by Moshi and passed between
 * Android components as a Parcelable. The parcel constructor must read the seven fields in the
 * same order that writeToParcel writes them, because a Parcel carries no field names.
 */
package com.telbevo.pubnxtapp.features.library.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserStoryListModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "vol_no") val volNo: String,
    @Json(name = "file_no") val fileNo: String,
    @Json(name = "title_name") val titleName: String,
    @Json(name = "extra_image_url") val extraImageUrl: String,
    @Json(name = "image_height_ratio") val imageHeightRatio: String?,
    @Json(name = "bt_act_type") val btActType: String?,
) : Parcelable {
    /**
     * The first five reads are asserted non-null, so a missing value there throws; only
     * imageHeightRatio and btActType may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(volNo)
        parcel.writeString(fileNo)
        parcel.writeString(titleName)
        parcel.writeString(extraImageUrl)
        parcel.writeString(imageHeightRatio)
        parcel.writeString(btActType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserStoryListModel> {
        override fun createFromParcel(parcel: Parcel): UserStoryListModel {
            return UserStoryListModel(parcel)
        }

        override fun newArray(size: Int): Array<UserStoryListModel?> {
            return arrayOfNulls(size)
        }
    }
}
