/*
 * Holds one volume entry mapped from JSON and is parcelled as four strings in declaration order,
 * which createFromParcel must read in that same order. The first three reads are cast to non-null
 * String, so a null there throws a cast exception, while btActType stays nullable.
 */
package com.telbevo.pubnxtapp.features.library.volume.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class UserVolumeListModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "title_name") val titleName: String,
    @Json(name = "extra_image_url") val extraImageUrl : String,
    @Json(name = "bt_act_type") val btActType : String?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleId)
        out.writeString(titleName)
        out.writeString(extraImageUrl)
        // btActType is the only field that may be null, and it is written and read as a nullable
        // string.
        out.writeString(btActType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVolumeListModel> {
        override fun createFromParcel(parcel: Parcel): UserVolumeListModel {
            return UserVolumeListModel(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<UserVolumeListModel?> {
            return arrayOfNulls(size)
        }
    }
}
