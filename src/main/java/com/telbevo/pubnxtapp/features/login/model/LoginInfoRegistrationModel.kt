/*
 * Holds a user id, a key and an optional deregistration XML string. Moshi fills them from JSON,
 * and they are parcelled between components in declaration order.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfoRegistrationModel(
    @Json(name = "fun_user_id") val funUserId: String,
    @Json(name = "ac_dec_key") val funAuthKey: String,
    @Json(name = "expressplay_deregistration_xml") val expressPlayDeregistrationXml: String?
) : Parcelable {
    /**
     * Fills every field with an empty string, including the nullable XML.
     */
    constructor() : this("", "", "")

    /**
     * The casts throw if either of the first two strings was written as null; the third is read as
     * nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(funUserId)
        parcel.writeString(funAuthKey)
        parcel.writeString(expressPlayDeregistrationXml)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginInfoRegistrationModel> {
        override fun createFromParcel(parcel: Parcel): LoginInfoRegistrationModel {
            return LoginInfoRegistrationModel(parcel)
        }

        override fun newArray(size: Int): Array<LoginInfoRegistrationModel?> {
            return arrayOfNulls(size)
        }
    }
}
