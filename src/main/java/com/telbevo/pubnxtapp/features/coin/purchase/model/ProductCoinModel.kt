/*
 * Wraps the coin product list from JSON and parcels it as an item count followed by each
 * PurchaseCoinListModel in its own layout. Creator reads the count, then exactly that many items,
 * in the same order.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCoinModel(
    @Json(name = "coin_product_list")
    val coinProductList: List<PurchaseCoinListModel>
):Parcelable {
    /**
     * The no-argument form gives an empty product list.
     */
    constructor() : this(listOf<PurchaseCoinListModel>())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // The list is non-null, so no presence flag comes before the count, unlike in
        // NotEnoughCoinModel.
        parcel.writeInt(coinProductList.size)
        for(item in coinProductList) {
            item.writeToParcel(parcel, p1)
        }
    }

    class Creator : Parcelable.Creator<ProductCoinModel> {
        override fun createFromParcel(source: Parcel): ProductCoinModel {
            val productCoinList: MutableList<PurchaseCoinListModel> = mutableListOf()

            source.let {
                // A count of 0 leaves the list empty without reading any item data.
                val productSize:Int = it.readInt()
                var i=0
                while (i<productSize) {
                    productCoinList.add(PurchaseCoinListModel.CREATOR.createFromParcel(it))
                    i++
                }
            }

            return ProductCoinModel(productCoinList)
        }

        override fun newArray(size: Int): Array<ProductCoinModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductCoinModel> = Creator()
    }
}
