/*
 * Describes one coin product as three strings. They are parcelled in the fixed order productId,
 * coin, discount, and Creator reads them back in that same order.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseCoinListModel(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "coin")
    val coin: String,
    @Json(name = "discount")
    val discount: String
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(productId)
            writeString(coin)
            writeString(discount)
        }
    }

    class Creator : Parcelable.Creator<PurchaseCoinListModel> {
        override fun createFromParcel(source: Parcel): PurchaseCoinListModel {
            // Arguments are evaluated left to right, so the three reads fill productId, coin and
            // discount in write order; a null read makes !! throw NullPointerException.
            return PurchaseCoinListModel( source.readString()!!, source.readString()!!, source.readString()!! )
        }

        override fun newArray(size: Int): Array<PurchaseCoinListModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchaseCoinListModel> = Creator()
    }
}
