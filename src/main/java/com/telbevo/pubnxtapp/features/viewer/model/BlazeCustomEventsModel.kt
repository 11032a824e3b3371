/*
 * Holds a custom event name and a map of string properties, filled from JSON by the Moshi
 * generated adapter and sent through a Parcel. writeToParcel and createFromParcel must handle the
 * same sequence in the same order: the name, the null marker, then the size and the key and value
 * pairs.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlazeCustomEventsModel(
    @Json(name = "custom_event_name")
    val customEventName: String? = "",
    @Json(name = "properties")
    val properties: Map<String, String>? = mapOf()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customEventName)
        // A leading 0 marks a null map, otherwise the size and the entries follow
        if (properties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(properties.size)
            for ((key, value) in properties) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BlazeCustomEventsModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BlazeCustomEventsModel {
            val customEventName = parcel.readString()
            // For example, a map with two entries is written as 1, 2, k1, v1, k2, v2. An empty map
            // is written as 1, 0 and reads back as an empty map, not as null.
            val properties = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written, and the size is
                // used as its starting capacity.
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) { put(parcel.readString(), parcel.readString()) }
                }
            }
            // Type erasure means the cast is not checked at runtime, so the map is passed on
            // exactly as it was read.
            return BlazeCustomEventsModel(customEventName, properties as Map<String, String>?)
        }

        override fun newArray(size: Int): Array<BlazeCustomEventsModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
