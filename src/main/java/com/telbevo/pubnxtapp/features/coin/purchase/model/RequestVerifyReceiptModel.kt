/*
 * Pairs a JSON payload string with its signature, which Moshi writes under the keys json and
 * signature. They are parcelled as two strings in that order.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestVerifyReceiptModel(
    @Json(name = "json")
    val json: String,
    @Json(name = "signature")
    val signature: String
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(json)
            writeString(signature)
        }
    }

    class Creator : Parcelable.Creator<RequestVerifyReceiptModel> {
        override fun createFromParcel(source: Parcel): RequestVerifyReceiptModel {
            // Reads json before signature, the order writeToParcel uses; a null read makes !!
            // throw NullPointerException.
            return RequestVerifyReceiptModel(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<RequestVerifyReceiptModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RequestVerifyReceiptModel> = Creator()
    }
}
