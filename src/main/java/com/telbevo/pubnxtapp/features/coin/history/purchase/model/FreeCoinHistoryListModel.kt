/*
 * Wraps the list of free-coin history entries found under the JSON key free_coin_list, and parcels
 * it as an entry count followed by each entry's fields, which each entry writes itself. The reader
 * needs that count to know how many entries to rebuild, so the count must come first.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FreeCoinHistoryListModel(
    @Json(name = "free_coin_list")
    val freeCoinList: List<FreeCoinHistoryDetailModel>

) : Parcelable {
    /**
     * The no-argument constructor gives an empty list, which parcels as a single count of 0.
     */
    public constructor()
            : this(listOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(freeCoinList.size)
        for (freeCoin in freeCoinList) {
            freeCoin.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeCoinHistoryListModel> {
        override fun createFromParcel(parcel: Parcel): FreeCoinHistoryListModel {
            val size = parcel.readInt()
            val freeCoinList = mutableListOf<FreeCoinHistoryDetailModel>()
            for (i in 0 until size) {
                freeCoinList.add(FreeCoinHistoryDetailModel.createFromParcel(parcel))
            }
            return FreeCoinHistoryListModel(freeCoinList)
        }

        override fun newArray(size: Int): Array<FreeCoinHistoryListModel?> {
            return arrayOfNulls(size)
        }
    }
}
