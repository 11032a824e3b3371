/*
 * Holds an author id and label, decoded by Moshi and parcelled as two strings.
 */
package com.telbevo.pubnxtapp.features.search.result.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleSearchAuth(
    @Json(name = "auth_id")
    val authId: String,
    @Json(name = "auth_label")
    val authLabel: String
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authId)
        parcel.writeString(authLabel)
    }

    companion object CREATOR : Parcelable.Creator<TitleSearchAuth> {
        override fun createFromParcel(parcel: Parcel): TitleSearchAuth {
            // Reads both strings in the order writeToParcel wrote them. A null read throws because
            // of the non-null assertion.
            return TitleSearchAuth(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TitleSearchAuth?> {
            return arrayOfNulls(size)
        }
    }

}
