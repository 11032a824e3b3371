/*
 * Holds the volume page's banner URL and cassette list, mapped from JSON by Moshi names and passed
 * between Android components as a Parcelable whose writing and reading are done by hand.
 */
package com.telbevo.pubnxtapp.features.volumepage.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteModel
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class VolumePageDataModel(
    @Json(name = "banner_image_url") val bannerImageUrl: String?,
    @Json(name = "cassette_list") val cassetteList: Array<ContentCassetteModel>,
) : Parcelable {
    constructor() : this("", emptyArray())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the banner, then the cassette count, then each cassette; createFromParcel reads them
     * in this same order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bannerImageUrl)
        val len = cassetteList.size
        out.writeInt(len)
        for (i in 0 until len) {
            cassetteList[i].writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<VolumePageDataModel> {
        override fun createFromParcel(parcel: Parcel): VolumePageDataModel {
            val title = parcel.readString()
            val size = parcel.readInt()
            // The count read just before sets how many cassettes are read, so an empty list writes
            // 0 and reads none back.
            val array = Array(size) {
                parcelableCreator<ContentCassetteModel>().createFromParcel(parcel)
            }
            return VolumePageDataModel(
                bannerImageUrl = title,
                cassetteList = array
            )
        }

        override fun newArray(size: Int): Array<VolumePageDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks up Parcelable creators.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VolumePageDataModel> = Creator()
    }
}
