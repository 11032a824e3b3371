/*
 * Maps a JSON object holding one list to a Kotlin data class through a Moshi-generated adapter,
 * and lets that object travel in an Android Parcel. writeToParcel writes the element count and
 * then each element, and CREATOR reads them back in that same order.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewerCloseResponseModel(
    @Json(name = "braze_custom_events")
    val blazeCustomEvents: List<BlazeCustomEventsModel>
) : Parcelable {
    /**
     * The no-arg constructor gives an empty list, so a default instance writes only a count of 0.
     */
    constructor() : this(
        blazeCustomEvents = emptyList(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many payloads follow; with three events the parcel
        // holds 3, then three element payloads.
        dest.writeInt(blazeCustomEvents.size)
        blazeCustomEvents.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewerCloseResponseModel> =
            object : Parcelable.Creator<ViewerCloseResponseModel> {
                override fun createFromParcel(parcel: Parcel): ViewerCloseResponseModel {
                    return ViewerCloseResponseModel(
                        List(parcel.readInt()) { BlazeCustomEventsModel.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int): Array<ViewerCloseResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
