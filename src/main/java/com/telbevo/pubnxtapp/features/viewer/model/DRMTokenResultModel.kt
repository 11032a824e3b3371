/*
 * Holds a single token string from JSON and parcels it as one string. DRMTokenDataModel embeds it
 * inline in its own parcel.
 */
package com.telbevo.pubnxtapp.features.viewer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DRMTokenResultModel(
    val token: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DRMTokenResultModel> {
        override fun createFromParcel(parcel: Parcel): DRMTokenResultModel =
            DRMTokenResultModel(parcel.readString()!!)

        override fun newArray(size: Int): Array<DRMTokenResultModel?> = arrayOfNulls(size)
    }
}
