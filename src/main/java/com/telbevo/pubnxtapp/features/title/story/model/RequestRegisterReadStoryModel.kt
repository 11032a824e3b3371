/*
 * Request body naming a title, a volume and a story, sent as title_id, vol_no and file_no. Note
 * that the file_no key fills storyNumber. It is also a Parcelable that writes its three strings in
 * a fixed order.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestRegisterReadStoryModel (
    @Json(name = "title_id") val titleId: String,
    @Json(name = "vol_no") val volumeNumber: String,
    @Json(name = "file_no") val storyNumber: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel, since the values are read back by position
     * alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(titleId)
            writeString(volumeNumber)
            writeString(storyNumber)
        }
    }

    /**
     * Serves as the static CREATOR field the Parcelable framework requires.
     */
    companion object CREATOR : Parcelable.Creator<RequestRegisterReadStoryModel> {
        /**
         * Rebuilds the model from three strings read in write order. A null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): RequestRegisterReadStoryModel {
            return RequestRegisterReadStoryModel(
                titleId = parcel.readString()!!,
                volumeNumber = parcel.readString()!!,
                storyNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestRegisterReadStoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
