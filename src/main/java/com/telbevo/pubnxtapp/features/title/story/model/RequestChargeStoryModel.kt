/*
 * Request body naming a guest, a title and a story number. A Moshi-generated adapter serializes it
 * to guest_id, title_id and story_no, and it is also a Parcelable.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestChargeStoryModel (
    @Json(name = "guest_id") val guestId : String,
    @Json(name = "title_id") val titleId : String,
    @Json(name = "story_no") val storyNumber : String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in declaration order, which createFromParcel reads back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(guestId)
            writeString(titleId)
            writeString(storyNumber)
        }
    }

    /**
     * A named companion object CREATOR serves as the static field that the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<RequestChargeStoryModel> {
        /**
         * Each !! throws if the parcel holds a null where a non-null property is expected.
         */
        override fun createFromParcel(parcel: Parcel): RequestChargeStoryModel {
            return RequestChargeStoryModel(
                guestId = parcel.readString()!!,
                titleId = parcel.readString()!!,
                storyNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestChargeStoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
