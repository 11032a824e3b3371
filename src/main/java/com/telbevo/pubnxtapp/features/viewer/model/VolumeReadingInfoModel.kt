/*
 * Carries title and volume names, optional previous and next VolumeMiniModel entries, and a
 * readable flag. Moshi builds it from JSON, and it is passed in a Parcel. The parcel layout is:
 * the two names, then each optional neighbour behind a 0/1 presence int, then readable as an int.
 * CREATOR reads that same sequence.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeReadingInfoModel(
    @Json(name = "title_name")
    val titleName: String,
    @Json(name = "vol_name")
    val volumeName: String,
    @Json(name = "prev")
    val prev: VolumeMiniModel?,
    @Json(name = "next")
    val next: VolumeMiniModel?,
    val readable: Boolean = true
) : Parcelable {
    constructor() : this(
        titleName = "",
        volumeName = "",
        prev = VolumeMiniModel(),
        next = VolumeMiniModel(),
        readable = false
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleName)
        dest.writeString(volumeName)
        // Each nullable value is preceded by 0 (null) or 1 (value follows)
        if (prev == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The neighbour's own fields follow the 1 inline, so VolumeMiniModel's reader must
            // consume exactly what its writer produced.
            prev.writeToParcel(dest, flags)
        }
        if (next == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            next.writeToParcel(dest, flags)
        }
        // readable is never null, so it takes one int with no presence flag.
        dest.writeInt(if (readable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VolumeReadingInfoModel> =
            object : Parcelable.Creator<VolumeReadingInfoModel> {
                override fun createFromParcel(parcel: Parcel): VolumeReadingInfoModel {
                    // The test on next is phrased opposite to the one on prev but means the same:
                    // 0 stands for null. For example, with prev null and next present, the reader
                    // takes 0, then 1 and the VolumeMiniModel payload, then the readable int.
                    return VolumeReadingInfoModel(
                        titleName = parcel.readString()!!,
                        volumeName = parcel.readString()!!,
                        prev = if (parcel.readInt() == 0) null else VolumeMiniModel.CREATOR.createFromParcel(parcel),
                        next = if (parcel.readInt() != 0) VolumeMiniModel.CREATOR.createFromParcel(parcel) else null,
                        readable = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<VolumeReadingInfoModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
