/*
 * Carries a user's total, paid and free coin counts, the coin shortfall and a list of coin
 * products; Moshi reads these from JSON, and Parcelable lets them pass between Android components.
 * writeToParcel and Creator.createFromParcel must use the same layout. Each nullable field is a
 * flag (0 or 1) followed by its value when present. The list is a flag, a count, then each item in
 * PurchaseCoinListModel's own layout. Adding or reordering a field means changing both sides
 * together.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotEnoughCoinModel(

    @Json(name = "user_total_coin")
    val userTotalCoin: Int?,

    @Json(name = "user_paid_coin")
    val userPaidCoin: Int?,

    @Json(name = "user_free_coin")
    val userFreeCoin: Int?,

    @Json(name = "not_enough_coin")
    val notEnoughCoin: Int?,

    @Json(name = "coin_product_list")
    val productCoinList: List<PurchaseCoinListModel>?

):Parcelable {

    /**
     * The no-argument form sets every count to 0 and the list to an empty list, so none of its
     * fields is null.
     */
    constructor(): this(0,0,0,0 , listOf())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A 0 flag on its own marks null, while a 1 flag is followed by the value, so 5 total
            // coins is written as 1 then 5.
            if(userTotalCoin==null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userTotalCoin)
            }

            if(userPaidCoin==null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userPaidCoin)
            }

            if(userFreeCoin==null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userFreeCoin)
            }

            if(notEnoughCoin==null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(notEnoughCoin)
            }

            // A list of two items is written as 1, 2, then the three strings of each item in turn.
            if(productCoinList==null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productCoinList.size)
                for(item in productCoinList) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<NotEnoughCoinModel> {
        override fun createFromParcel(source: Parcel): NotEnoughCoinModel {
            var userTotalCoin: Int?
            var userPaidCoin: Int?
            var userFreeCoin: Int?
            var notEnoughCoin: Int?
            var productCoinList: MutableList<PurchaseCoinListModel>?

            source.let {
                // The flag is read first and the value only when the flag is not 0, so reads use
                // the same slots in the same order as writeToParcel.
                userTotalCoin = if(it.readInt()==0)null else it.readInt()
                userPaidCoin = if(it.readInt()==0)null else it.readInt()
                userFreeCoin = if(it.readInt()==0)null else it.readInt()
                notEnoughCoin = if(it.readInt()==0)null else it.readInt()
                // A null list comes back null. An empty list comes back empty, because a count of
                // 0 runs the loop zero times.
                productCoinList = if(it.readInt()==0)null else mutableListOf<PurchaseCoinListModel>().apply {
                    val productSize:Int = it.readInt()
                    var i=0
                    while (i<productSize) {
                        this.add(PurchaseCoinListModel.CREATOR.createFromParcel(it))
                        i++
                    }
                }
            }

            return NotEnoughCoinModel(userTotalCoin, userPaidCoin, userFreeCoin, notEnoughCoin, productCoinList)
        }

        override fun newArray(size: Int): Array<NotEnoughCoinModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name to rebuild the object from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<NotEnoughCoinModel> = Creator()
    }
}
