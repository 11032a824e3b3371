/*
 * Carries the coin count that a purchase response reports as required. It is parceled as a single
 * int, so PurchaseResultModel can embed it in its own parcel.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredCoinModel(
    @Json(name = "required_coin")
    val requiredCoin: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write the fields to the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only this int, so PurchaseResultModel's reader can call
        // createFromParcel directly after reading its presence flag.
        parcel.writeInt(requiredCoin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredCoinModel> =
            object : Parcelable.Creator<RequiredCoinModel> {
                /**
                 * Rebuild the RequiredCoinModel instance from the Parcel.
                 */
                override fun createFromParcel(p: Parcel): RequiredCoinModel {
                    return RequiredCoinModel(p.readInt())
                }

                override fun newArray(size: Int): Array<RequiredCoinModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
