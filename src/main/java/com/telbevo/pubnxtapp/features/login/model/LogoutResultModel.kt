/*
 * Holds the result of a logout: an id, a user id and an optional deregistration XML string, all
 * nullable. Moshi parses it from JSON, and it is sent between components as a Parcelable.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResultModel(
    @Json(name = "telbevo_id") val telbevoId: String?,
    @Json(name = "fun_user_id") val funUserId: String?,
    @Json(name = "expressplay_deregistration_xml") val expressPlayDeregistrationXml:String?
): Parcelable {

    /**
     * Fills all three fields with empty strings rather than null.
     */
    constructor() : this("", "", "")

    /**
     * Reads the three strings in the order writeToParcel writes them, and nulls pass through
     * unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(telbevoId)
        parcel.writeString(funUserId)
        parcel.writeString(expressPlayDeregistrationXml)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogoutResultModel> {
        override fun createFromParcel(parcel: Parcel): LogoutResultModel {
            return LogoutResultModel(parcel)
        }

        override fun newArray(size: Int): Array<LogoutResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
