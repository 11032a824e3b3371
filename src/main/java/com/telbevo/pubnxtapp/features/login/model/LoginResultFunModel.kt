/*
 * Wraps a server response made of an optional message, an optional nested AuthInfoModel under the
 * JSON key result, and a required result code. Parcelling writes the message first. Next comes a
 * 0/1 presence flag followed by the nested model's own fields, and then the result code. The
 * Parcel constructor must read in exactly this order.
 */
package com.telbevo.pubnxtapp.features.login.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResultFunModel(
    @Json(name = "message") val message: String?,
    @Json(name = "result") val authInfoModel: AuthInfoModel?,
    @Json(name = "result_cd") val resultCode: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading int flag marks whether the nested model is present
        if (parcel.readInt() == 0) null else AuthInfoModel.CREATOR.createFromParcel(parcel),
        parcel.readString() as String
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Flag 0 with no payload means absent. Flag 1 is followed inline by the nested model's two
        // strings, so the reader consumes them from the same parcel.
        if (authInfoModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authInfoModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(resultCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResultFunModel> {
        override fun createFromParcel(parcel: Parcel): LoginResultFunModel {
            return LoginResultFunModel(parcel)
        }

        override fun newArray(size: Int): Array<LoginResultFunModel?> {
            return arrayOfNulls(size)
        }
    }
}
