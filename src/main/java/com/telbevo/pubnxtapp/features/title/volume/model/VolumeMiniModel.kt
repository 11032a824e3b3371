/*
 * Pairs a title id with a volume number, parsed from JSON through Moshi and passed between Android
 * components as a Parcelable whose two strings are written and read back in the same order.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeMiniModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "vol_no") val volumeNo: String)  : Parcelable {

    /** 空の値で生成するコンストラクタ */
    constructor(): this("", "")

    companion object CREATOR: Parcelable.Creator<VolumeMiniModel> {
        override fun createFromParcel(parcel: Parcel): VolumeMiniModel {
            // The reading order must match writeToParcel, title id first and then volume number; a
            // null string here fails the non-null assertion.
            val titleId   = parcel.readString()!!
            val volumeNo = parcel.readString()!!

            return VolumeMiniModel(titleId, volumeNo)
        }

        override fun newArray(size: Int): Array<VolumeMiniModel?> {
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
