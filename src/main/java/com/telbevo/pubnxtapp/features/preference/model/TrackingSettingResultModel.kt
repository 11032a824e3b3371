/*
 * Holds whether tracking is allowed, which Moshi reads from the JSON key "allow_tracking". It is
 * parcelled as one Int: 1 for true and 0 for false.
 */
package com.telbevo.pubnxtapp.features.preference.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingSettingResultModel(
    @Json(name = "allow_tracking") val trackingAllowed: Boolean
) : Parcelable {

    /**
     * The no-argument constructor defaults to tracking not allowed.
     */
    constructor() : this(
        false
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (trackingAllowed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TrackingSettingResultModel> {
        override fun createFromParcel(parcel: Parcel): TrackingSettingResultModel {
            return TrackingSettingResultModel(parcel)
        }

        override fun newArray(size: Int): Array<TrackingSettingResultModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero Int reads as true, so a parcelled 1 restores true and a parcelled 0 restores
     * false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )
}
