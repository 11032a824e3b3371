/*
 * Builds the login request body: mail address, password, device id and device name under
 * snake_case JSON keys. The same four values can also cross Android component boundaries as a
 * Parcelable.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestLoginModel(
    @Json(name = "mail_addr")
    val mailAddress: String,
    @Json(name = "pswd")
    val password: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "device_name")
    val deviceName: String
) : Parcelable {

    /**
     * Reads the four strings by position, in the order writeToParcel writes them. Adding a field
     * means inserting it at the same position in both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mailAddress)
        parcel.writeString(password)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestLoginModel> {
        override fun createFromParcel(parcel: Parcel): RequestLoginModel {
            return RequestLoginModel(parcel)
        }

        override fun newArray(size: Int): Array<RequestLoginModel?> {
            return arrayOfNulls(size)
        }
    }
}
