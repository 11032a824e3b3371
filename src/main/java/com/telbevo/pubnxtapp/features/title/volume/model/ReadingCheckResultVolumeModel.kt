/*
 * A volume record from a reading check, decoded by Moshi and also Parcelable so it can cross
 * Android component boundaries. writeToParcel and Creator.createFromParcel must keep the same
 * field order. The helper methods build string keys from the title id, the volume number and, for
 * one of them, the sample flag.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadingCheckResultVolumeModel(
    @Json(name = "title_id")
    val titleId: String,

    @Json(name = "vol_no")
    val volumeNo: String,

    @Json(name = "title_name")
    val titleName: String?,

    @Json(name = "title_vol_name")
    val titleVolumeName: String?,

    @Json(name = "extra_image_url")
    val imageUrl: String?,

    @Json(name = "sample_flg")
    val sampleFlg: Boolean,
) : Parcelable {
    constructor() : this("", "", "", "", "", false)

    fun getContentsId(): String {
        // Joins the parts with no separator: titleId "T1", volumeNo "02" and sampleFlg true give
        // "T102true".
        return titleId + volumeNo + sampleFlg
    }

    /**
     * Leaves out sampleFlg, so a sample and the full volume map to the same CID.
     */
    fun getGetCid(): String {
        // CIDのフォーマット:
        // urn:telbevo:cid:<作品ID><巻数>
        return  "urn:telbevo:cid:${titleId}${volumeNo}"
    }

    /**
     * @suppress
     * */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @suppress
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(volumeNo)
        parcel.writeString(titleName)
        parcel.writeString(titleVolumeName)
        parcel.writeString(imageUrl)
        // The Boolean is written as 1 or 0, and createFromParcel reads any non-zero value as true.
        parcel.writeInt(if (sampleFlg) 1 else 0)
    }

    /**
     * @suppress
     * */
    class Creator : Parcelable.Creator<ReadingCheckResultVolumeModel> {
        /**
         * @suppress
         * */
        override fun createFromParcel(parcel: Parcel): ReadingCheckResultVolumeModel {
            // Reads in the same order as writeToParcel; the two !! calls throw if titleId or
            // volumeNo comes back null.
            return ReadingCheckResultVolumeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * @suppress
         * */
        override fun newArray(size: Int): Array<ReadingCheckResultVolumeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadingCheckResultVolumeModel> = Creator()
    }

}
