/*
 * Carries a single user id that Moshi maps from the JSON field fun_user_id, and passes it between
 * components as a Parcelable by writing and reading that one string.
 */
package com.telbevo.pubnxtapp.features.splash.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FunUserModel(
    @Json(name = "fun_user_id") val funUserId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(funUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FunUserModel> = object : Parcelable.Creator<FunUserModel> {
            override fun createFromParcel(parcel: Parcel): FunUserModel {
                // Reading expects the non-null string written by writeToParcel; a null from the
                // parcel throws here.
                return FunUserModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FunUserModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
