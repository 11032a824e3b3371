/*
 * Carries the server's pre-purchase answer (result text, free and paid coin counts, optional
 * payment details), built from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. The nested payment detail is preceded by a 0/1 flag so that a null can be
 * restored.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// result：結果
// free_coin：無料コイン数
// paid_coin：有料コイン数
// payment_detail：購入に必要な情報

@JsonClass(generateAdapter = true)
data class BeforePurchaseResultModel(
        @Json(name = "result") val result: String,
        @Json(name = "free_coin") val freeCoins: Int,
        @Json(name = "paid_coin") val paidCoins: Int,
        @Json(name = "payment_detail") val paymentDetailModel: PaymentDetailModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeInt(freeCoins)
        parcel.writeInt(paidCoins)
        if (paymentDetailModel == null) {
            parcel.writeInt(0) // null の場合は 0
        } else {
            parcel.writeInt(1) // null ではない場合は 1
            // The detail is written inline in this same parcel, so createFromParcel must call
            // PaymentDetailModel.createFromParcel at exactly this position.
            paymentDetailModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeforePurchaseResultModel> {
        override fun createFromParcel(parcel: Parcel): BeforePurchaseResultModel {
            // result is a non-null String, so writeToParcel never writes null for it and the !! on
            // readString holds for parcels this class wrote.
            return BeforePurchaseResultModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else PaymentDetailModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BeforePurchaseResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
