/*
 * Pairs a title id with a volume number for Moshi JSON parsing and Android parcelling; both fields
 * are var, so they can change after creation.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeNumberListModel(
    @Json(name = "title_id") var titleId: String,
    @Json(name = "vol_no") var volumeNo: String) : Parcelable {

    companion object CREATOR: Parcelable.Creator<VolumeNumberListModel> {
        override fun createFromParcel(parcel: Parcel): VolumeNumberListModel {
            // Arguments are evaluated left to right, so the first string read becomes titleId and
            // the second becomes volumeNo, matching writeToParcel.
            return VolumeNumberListModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VolumeNumberListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /** Parcelableに変換するときに呼ばれる */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        dest.writeString(volumeNo)
    }
}
