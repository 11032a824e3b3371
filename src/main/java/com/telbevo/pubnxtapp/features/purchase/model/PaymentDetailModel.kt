/*
 * Describes what a purchase needs: the required coins, one highlighted coin product, and the full
 * list of coin products. Moshi builds it from JSON. Parcelable flattens it into the parent's
 * parcel in this order: required coins, the pickup product's three ints, a count, then each
 * product in list order.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailModel(@Json(name = "required_coin") val requiredCoin: Int,
                              @Json(name = "pickup_coin_product") val pickupCoinProductModel: CoinProductInfoModel,
                              @Json(name = "coin_products") val coinProductModels: List<CoinProductInfoModel>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requiredCoin)
        pickupCoinProductModel.writeToParcel(parcel, flags)
        // The size prefix tells createFromParcel how many products to read, and an empty list
        // writes 0 and reads back empty.
        parcel.writeInt(coinProductModels.size)
        coinProductModels.forEach{ it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailModel> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailModel {
            return PaymentDetailModel(
                    parcel.readInt(),
                    CoinProductInfoModel.createFromParcel(parcel),
                    mutableListOf<CoinProductInfoModel>().apply {
                        // Example: with three products this reads the count 3, then nine ints. The
                        // restored list is mutable even though the property is typed List.
                        repeat(parcel.readInt()) {
                            add(CoinProductInfoModel.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
