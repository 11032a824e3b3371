/*
 * Holds one string, tm, which Moshi's generated adapter maps to the JSON key "tm" and which is
 * stored as the only value in the Parcel.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestLogoutModel(
        @Json(name = "tm") val tm: String
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote; the !! makes a null entry throw
     * NullPointerException instead of building a model.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestLogoutModel> {
            override fun createFromParcel(parcel: Parcel): RequestLogoutModel {
                return RequestLogoutModel(parcel)
            }

            override fun newArray(size: Int): Array<RequestLogoutModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
