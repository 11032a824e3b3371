/*
 * Describes one coin product: coin count, discount percentage and price in yen. Moshi reads it
 * from JSON using the property names as keys, and it is parceled as three ints in declaration
 * order.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// coin： 無料コインor有料コインの鍵の総数
// discount：割引率(ex. “10%OFF”は 10 が設定される)

@JsonClass(generateAdapter = true)
data class CoinProductInfoModel(val coin: Int, val discount: Int, val yen: Int) : Parcelable {

    /**
     * PaymentDetailModel writes this inline, so if this three-int layout differs from
     * createFromParcel, every later item in the parent parcel is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeInt(discount)
        parcel.writeInt(yen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinProductInfoModel> {
        override fun createFromParcel(parcel: Parcel): CoinProductInfoModel {
            return CoinProductInfoModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CoinProductInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
