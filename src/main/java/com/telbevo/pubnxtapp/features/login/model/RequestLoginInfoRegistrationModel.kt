/*
 * Maps the JSON keys "result_code" and "tm" to two non-null strings, and parcels them as
 * resultCode and then tm.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestLoginInfoRegistrationModel(
    @Json(name = "result_code")
    val resultCode: String,
    @Json(name = "tm")
    val tm: String
) : Parcelable {
    /**
     * Values come back in the order writeToParcel wrote them. A null in either slot makes the
     * matching !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultCode)
        parcel.writeString(tm)
    }

    /**
     * Returns 0 because none of the parcelled fields is a special object such as a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestLoginInfoRegistrationModel> {
        override fun createFromParcel(parcel: Parcel): RequestLoginInfoRegistrationModel {
            return RequestLoginInfoRegistrationModel(parcel)
        }

        override fun newArray(size: Int): Array<RequestLoginInfoRegistrationModel?> {
            return arrayOfNulls(size)
        }
    }
}
