/*
 * Wraps the receipt entries sent for verification under one "purchase" JSON key and implements
 * Parcelable by hand so the list can be put into a Parcel. writeToParcel writes the entry count,
 * then each entry in list order. CREATOR reads them back in that same order, so the two methods
 * must change together.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// レシート審査リクエストパラメータ　親要素
@JsonClass(generateAdapter = true)
data class RequestVerifyReceiptParentBodyModel (
    @Json(name = "purchase")
    val purchase: List<RequestVerifyReceiptModel>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(purchase.size)
        purchase.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RequestVerifyReceiptParentBodyModel> {
        override fun createFromParcel(parcel: Parcel): RequestVerifyReceiptParentBodyModel {
            // The count has to be read first: a count of 3 means three entry reads in a row
            // follow.
            val size = parcel.readInt()
            val repeatSize = List(size) {
                RequestVerifyReceiptModel.CREATOR.createFromParcel(parcel)
            }
            return RequestVerifyReceiptParentBodyModel(repeatSize)
        }

        override fun newArray(size: Int): Array<RequestVerifyReceiptParentBodyModel?> {
            return arrayOfNulls(size)
        }
    }
}
