/*
 * Holds a receipt check result and its transaction id, read from JSON. They are parcelled as two
 * strings, result first.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a plain class, not a data class, it has no generated equals, copy or toString.
 */
@JsonClass(generateAdapter = true)
class ReceiptVerifyResultModel(
    @Json(name = "result")
    val verifyResult: String,
    @Json(name = "transaction_id")
    val transactionId: String
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(verifyResult)
            writeString(transactionId)
        }
    }

    class Creator : Parcelable.Creator<ReceiptVerifyResultModel> {
        override fun createFromParcel(source: Parcel): ReceiptVerifyResultModel {
            // Reads the result and then the transaction id, matching writeToParcel; a null string
            // makes !! throw.
            return ReceiptVerifyResultModel(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<ReceiptVerifyResultModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReceiptVerifyResultModel> = Creator()
    }
}
