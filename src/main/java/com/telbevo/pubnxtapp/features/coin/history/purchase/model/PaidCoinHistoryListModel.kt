/*
 * Wraps the list of paid-coin purchase records found under the JSON key paid_coin_list, and
 * parcels it as an entry count followed by each record's fields, which each record writes itself.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaidCoinHistoryListModel(
    @Json(name = "paid_coin_list")
    val paidCoinList: List<PaidCoinHistoryDetailModel>

) : Parcelable {
    public constructor()
            : this(listOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paidCoinList.size)
        for (paidCoin in paidCoinList) {
            paidCoin.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaidCoinHistoryListModel> {
        override fun createFromParcel(parcel: Parcel): PaidCoinHistoryListModel {
            // The count read first decides how many records follow. For example, a count of 2
            // makes the loop call PaidCoinHistoryDetailModel.createFromParcel twice, and each call
            // reads four values.
            val size = parcel.readInt()
            val paidCoinList = mutableListOf<PaidCoinHistoryDetailModel>()
            for (i in 0 until size) {
                paidCoinList.add(PaidCoinHistoryDetailModel.createFromParcel(parcel))
            }
            return PaidCoinHistoryListModel(paidCoinList)
        }

        override fun newArray(size: Int): Array<PaidCoinHistoryListModel?> {
            return arrayOfNulls(size)
        }
    }
}
