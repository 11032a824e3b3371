/*
 * Holds one paid-coin purchase record that Moshi fills from JSON through the annotated names, and
 * copies it to and from an Android Parcel in a fixed order: id, purchase time, coin count, then
 * display name.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaidCoinHistoryDetailModel (
    @Json(name = "id")
    val id: String,
    @Json(name = "purchase_at")
    val purchaseAt: String,
    @Json(name = "coin")
    val coin: Int,
    @Json(name = "disp_name")
    val displayName: String

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(purchaseAt)
        parcel.writeInt(coin)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaidCoinHistoryDetailModel> {
        override fun createFromParcel(parcel: Parcel): PaidCoinHistoryDetailModel {
            // Reads the values in exactly the order writeToParcel wrote them, and asserts that all
            // three strings are non-null to match their non-null property types.
            return PaidCoinHistoryDetailModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaidCoinHistoryDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
