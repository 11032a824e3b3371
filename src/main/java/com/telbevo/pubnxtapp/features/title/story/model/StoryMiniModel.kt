/*
 * Holds the title, volume and file numbers that name one story, plus a price, and lets them pass
 * between Android components as a Parcelable. CREATOR reads the fields back in the order
 * writeToParcel writes them.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * StoryMiniModel which is a short model of StoryModel.
 *
 * @param titleId The ID of the story's title
 * @param volumeNo The number of story volume
 * @param fileNo The number of story index
 */
@JsonClass(generateAdapter = true)
data class StoryMiniModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "vol_no") val volumeNo: String,
    @Json(name = "file_no") val fileNo: String,
    val price: Int = 0
) : Parcelable {
    /**
     * Constructor with empty values
     */
    constructor() : this("", "", "", 0)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryMiniModel> {
            // The three strings and then the price are read in the order writeToParcel writes
            // them, and a null string fails the non-null assertion.
            override fun createFromParcel(parcel: Parcel) =
                StoryMiniModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )

            override fun newArray(size: Int) = arrayOfNulls<StoryMiniModel?>(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * No null markers are written, because every field here is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        dest.writeString(volumeNo)
        dest.writeString(fileNo)
        dest.writeInt(price)
    }
}
