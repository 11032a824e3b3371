/*
 * Carries a user id and an auth key that Moshi's generated adapter reads from JSON. It is passed
 * between Android components as a Parcelable. Both fields may be null, both in JSON and in the
 * parcel.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthInfoModel (
    @Json(name = "user_id") val telbevoUserId: String?,
    @Json(name = "auth_key") val telbevoAuthKey: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Field order must match the Parcel constructor, which reads the fields back in the same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(telbevoUserId)
        parcel.writeString(telbevoAuthKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthInfoModel> {
        override fun createFromParcel(parcel: Parcel): AuthInfoModel {
            return AuthInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<AuthInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
