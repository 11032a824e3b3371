/*
 * Pairs a following title ID with a volume number, parsed by a Moshi-generated adapter and stored
 * in a Parcel as two strings. VolumeAfterReadingModel calls writeToParcel and CREATOR directly, so
 * these two strings sit inline in its parcel after a presence flag.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeAfterReadingNextDataModel (
    @Json(name = "next_title_id")
    val nextTitleId: String,
    @Json(name = "next_vol_no")
    val NextVolNo: String
) : Parcelable {
    /**
     * Empty strings keep the default instance non-null, so it still satisfies the !! reads in
     * createFromParcel.
     */
    constructor() : this(
        nextTitleId = "",
        NextVolNo = "",
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nextTitleId)
        dest.writeString(NextVolNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VolumeAfterReadingNextDataModel> =
            object : Parcelable.Creator<VolumeAfterReadingNextDataModel> {
                override fun createFromParcel(parcel: Parcel): VolumeAfterReadingNextDataModel {
                    // Reads follow the write order, nextTitleId first and then NextVolNo. Both
                    // were written non-null, so the assertions hold for data produced by
                    // writeToParcel.
                    return VolumeAfterReadingNextDataModel(
                        nextTitleId = parcel.readString()!!,
                        NextVolNo = parcel.readString()!!,
                    )
                }
                override fun newArray(size: Int): Array<VolumeAfterReadingNextDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
