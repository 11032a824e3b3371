/*
 * Wraps the device id sent when registering a guest user, serialised by a generated Moshi adapter
 * under the name device_id. It can also travel in a Parcel, where writeToParcel and
 * createFromParcel must agree on the single string field.
 */
package com.telbevo.pubnxtapp.features.splash.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestUserGuestRegisterModel(
    @Json(name = "device_id")
    val deviceId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestUserGuestRegisterModel> =
            object : Parcelable.Creator<RequestUserGuestRegisterModel> {
                override fun createFromParcel(parcel: Parcel): RequestUserGuestRegisterModel {
                    // Relies on the string written by writeToParcel; a null read would throw on
                    // the non-null assertion.
                    return RequestUserGuestRegisterModel(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RequestUserGuestRegisterModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
