/*
 * Holds the guest id and auth key returned by guest registration, read from JSON through a
 * generated Moshi adapter. As a Parcelable it writes both strings and reads them back in the same
 * order to rebuild an equal instance.
 */
package com.telbevo.pubnxtapp.features.splash.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGuestRegisterResultModel(
    @Json(name = "guest_id") val guestId: String,
    @Json(name = "auth_key") val authKey: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guestId)
        // Field order matters: createFromParcel reads guestId first, then authKey.
        parcel.writeString(authKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGuestRegisterResultModel> =
            object : Parcelable.Creator<UserGuestRegisterResultModel> {
                override fun createFromParcel(parcel: Parcel): UserGuestRegisterResultModel {
                    // Arguments follow the write order, so swapping them would mix up the id and
                    // key.
                    return UserGuestRegisterResultModel(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<UserGuestRegisterResultModel?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
