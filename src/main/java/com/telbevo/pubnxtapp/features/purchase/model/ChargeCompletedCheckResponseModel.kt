/*
 * Holds the answer to a charge-completion check: whether the charge happened, whether it is within
 * the period, and optional free coins, paid coins and story price. Moshi builds it from JSON, and
 * Parcelable lets it move between Android components. Each nullable Int is written as a 0/1
 * presence flag, followed by the value only when it is present, so the reader consumes one or two
 * ints per field.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, the three Int? fields may be absent or null in the JSON, while
 * isCharged and inPeriod must be present.
 */
@JsonClass(generateAdapter = true)
data class ChargeCompletedCheckResponseModel(@Json(name = "is_charged") val isCharged: Boolean,
                                             @Json(name = "in_period") val inPeriod: Boolean,
                                             @Json(name = "free_coin") val freeCoin: Int?,
                                             @Json(name = "paid_coin") val paidCoin: Int?,
                                             @Json(name = "story_price") val storyPrice: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeToParcel と createFromParcel で読み込む順番は同じにしなければいけない。
        parcel.writeInt(if (isCharged) 1 else 0) // 1 は true
        parcel.writeInt(if (inPeriod) 1 else 0)
        if (freeCoin == null) {
            parcel.writeInt(0) // null の場合は 0
        } else {
            parcel.writeInt(1) // null ではない場合は 1
            // Example: freeCoin = 5 writes 1 then 5, and null writes only 0, so paidCoin's flag
            // follows immediately.
            parcel.writeInt(freeCoin)
        }
        if (paidCoin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paidCoin)
        }
        if (storyPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storyPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeCompletedCheckResponseModel> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these reads in the
         * same order as the writes.
         */
        override fun createFromParcel(parcel: Parcel): ChargeCompletedCheckResponseModel {
            return ChargeCompletedCheckResponseModel(
                    parcel.readInt() != 0, // 0 以外は true
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(), // null の場合は readInt() の値が 0
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChargeCompletedCheckResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
