/*
 * Wraps the single token sent under the JSON key "one_time_token", and parcels it as one string.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestLoginByTokenModel(
    @Json(name = "one_time_token")
    val token: String
) : Parcelable {
    /**
     * Reads back the one string written by writeToParcel. The !! cannot fail for values parcelled
     * here, since token is non-null when it is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestLoginByTokenModel> {
        override fun createFromParcel(parcel: Parcel): RequestLoginByTokenModel {
            return RequestLoginByTokenModel(parcel)
        }

        override fun newArray(size: Int): Array<RequestLoginByTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
