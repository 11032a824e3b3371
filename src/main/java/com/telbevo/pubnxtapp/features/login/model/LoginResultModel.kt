/*
 * Pairs a required user id and auth key, read from the JSON keys telbevo_user_id and
 * telbevo_auth_key. They are parcelled as two strings in declaration order.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResultModel(
    @Json(name = "telbevo_user_id") val telbevoUserId: String,
    @Json(name = "telbevo_auth_key") val telbevoAuthKey: String
) : Parcelable {
    /**
     * The cast throws if either string was written as null, because both properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
    ) {
    }

    /**
     * The write order here fixes the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(telbevoUserId)
        parcel.writeString(telbevoAuthKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResultModel> {
        override fun createFromParcel(parcel: Parcel): LoginResultModel {
            return LoginResultModel(parcel)
        }

        override fun newArray(size: Int): Array<LoginResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
