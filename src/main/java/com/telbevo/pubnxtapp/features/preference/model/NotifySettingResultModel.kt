/*
 * Wraps an optional notification-setting model, read from the JSON key "allow_notify", and parcels
 * it behind a presence marker. writeToParcel writes 0 for null, or 1 followed by the nested
 * model's four Ints. The private constructor reads the marker first and only then hands the parcel
 * to NotifySettingRequestModel.CREATOR.
 */
package com.telbevo.pubnxtapp.features.preference.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifySettingResultModel(
    @Json(name = "allow_notify") val notifyAllowed: NotifySettingRequestModel?
) : Parcelable {

    constructor() : this(
        null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notifyAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifyAllowed.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotifySettingResultModel> {
        override fun createFromParcel(parcel: Parcel): NotifySettingResultModel {
            return NotifySettingResultModel(parcel)
        }

        override fun newArray(size: Int): Array<NotifySettingResultModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            NotifySettingRequestModel.CREATOR.createFromParcel(parcel)
        }
    )
}
