/*
 * Serializes a mail address and password under the JSON keys "mail_addr" and "pswd", and parcels
 * the two strings in that order.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestLoginFunModel(
    @Json(name = "mail_addr")
    val mailAddress: String,
    @Json(name = "pswd")
    val password: String
) : Parcelable {
    /**
     * Must mirror writeToParcel: the first string read becomes mailAddress and the second becomes
     * password. Both are strings, so swapping the order on either side would silently exchange the
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mailAddress)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestLoginFunModel> {
        override fun createFromParcel(parcel: Parcel): RequestLoginFunModel {
            return RequestLoginFunModel(parcel)
        }

        override fun newArray(size: Int): Array<RequestLoginFunModel?> {
            return arrayOfNulls(size)
        }
    }
}
