/*
 * Carries four notification on/off flags, which Moshi maps to and from JSON under the annotated
 * keys, and passes them between Android components through a hand-written Parcelable.
 * writeToParcel writes each Boolean as an Int in declaration order, and the private Parcel
 * constructor reads them back in that same order, so the two must always change together.
 */
package com.telbevo.pubnxtapp.features.preference.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifySettingRequestModel(
    @Json(name = "notify_info") val totalSetting: Boolean,
    @Json(name = "notify_charge_completed") val chargeNotifySetting: Boolean,
    @Json(name = "notify_update_favorite_title") val favoriteNotifySetting: Boolean,
    @Json(name = "notify_update_weekly_title") val weeklyNotifySetting: Boolean,
) : Parcelable {

    /**
     * The no-argument constructor turns every flag on.
     */
    constructor() : this(
        true,
        true,
        true,
        true,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (totalSetting) 1 else 0)
            writeInt(if (chargeNotifySetting) 1 else 0)
            writeInt(if (favoriteNotifySetting) 1 else 0)
            writeInt(if (weeklyNotifySetting) 1 else 0)
        }
    }

    /**
     * Ignores the receiver's own values and always returns a new instance with all four flags off.
     */
    fun getAllFalse(): NotifySettingRequestModel {
        return NotifySettingRequestModel(
            false,
            false,
            false,
            false,
        )
    }

    companion object CREATOR : Parcelable.Creator<NotifySettingRequestModel> {
        override fun createFromParcel(parcel: Parcel): NotifySettingRequestModel {
            return NotifySettingRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<NotifySettingRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero Int reads as true, so the 1 and 0 written by writeToParcel restore the original
     * flags.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )
}
