/*
 * Holds one free-coin history entry that Moshi fills from JSON through the field-name annotations,
 * and copies it to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * write and read the fields in the same order, because the parcel stores values without names.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FreeCoinHistoryDetailModel (
    @Json(name = "get_at")
    val getAt: String,
    @Json(name = "coin")
    val coin: Int,
    @Json(name = "disp_name")
    val displayName: String,
    @Json(name = "expired_at")
    val expiredAt: String?,
    @Json(name = "expired_flg")
    val expiredFlag: Boolean

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getAt)
        parcel.writeInt(coin)
        parcel.writeString(displayName)
        parcel.writeString(expiredAt)
        // The flag is written as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt((if (expiredFlag) 1 else 0))

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeCoinHistoryDetailModel> {
        override fun createFromParcel(parcel: Parcel): FreeCoinHistoryDetailModel {
            return FreeCoinHistoryDetailModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FreeCoinHistoryDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
