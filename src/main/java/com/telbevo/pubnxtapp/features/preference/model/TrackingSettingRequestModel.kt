/*
 * Holds a single Int tracking value, which Moshi maps under the JSON key "tracking" and which is
 * parcelled as one Int. Unlike the other models, it has no no-argument constructor, so callers
 * must always supply a value.
 */
package com.telbevo.pubnxtapp.features.preference.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingSettingRequestModel(
    @Json(name = "tracking") val tracking: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(tracking)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackingSettingRequestModel> {
        override fun createFromParcel(parcel: Parcel): TrackingSettingRequestModel {
            return TrackingSettingRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<TrackingSettingRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the one Int that writeToParcel wrote, without changing it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
    )
}
