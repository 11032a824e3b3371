/*
 * Holds the result of a purchase API call, built either from JSON by Moshi or from a generic
 * Response, and carries it between Android components as a Parcelable. The raw result string is
 * turned into a PurchaseResultCode only when resultCode is read. The optional required-coin data
 * is parceled behind a presence flag, so the reading side follows the writing side step for step.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PurchaseResultModel(
    @Json(name = "result")
    val result: String,
    @Json(name = "message")
    val message: String?,
    @Json(name = "requested_at")
    val requestedAt: ZonedDateTime?,
    @Json(name = "data")
    val data: RequiredCoinModel?
) : Parcelable {
    /**
     * 購入処理の結果コード
     */
    enum class PurchaseResultCode {
        PAID, NOT_ENOUGH_COIN, REQUIRED_LOGIN, PURCHASED, CANNOT_SALE;

        companion object {
            /**
             * Returns the code whose name matches the API value, or null if none matches.
             */
            fun fromApiValue(result: String?): PurchaseResultCode? {
                for (code in values()) {
                    // Matching is exact and case-sensitive against the enum names, so an
                    // unrecognised or null result gives null rather than an error.
                    if (code.name == result) {
                        return code
                    }
                }
                return null
            }
        }
    }

    val resultCode: PurchaseResultCode?
        get() = PurchaseResultCode.fromApiValue(result)

    /**
     * A null result in the response becomes an empty string, which matches no enum name, so
     * resultCode is null for it.
     */
    constructor(apiResponse: Response<RequiredCoinModel>) : this(
        apiResponse.result ?: "",
        apiResponse.message,
        apiResponse.requestedAt,
        apiResponse.data
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        parcel.writeString(message)
        // requestedAt is written as a Serializable, so createFromParcel must read it back with
        // readSerializable at the same position.
        parcel.writeSerializable(requestedAt)
        // The 0 or 1 marker tells createFromParcel whether a RequiredCoinModel follows, so this
        // write order and the read order must stay identical.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResultModel> = object :
            Parcelable.Creator<PurchaseResultModel> {
            /**
             * Rebuild the PurchaseResultModel instance from the Parcel.
             */
            override fun createFromParcel(p: Parcel): PurchaseResultModel {
                return PurchaseResultModel(
                    p.readString()!!,
                    p.readString(),
                    p.readSerializable() as ZonedDateTime?,
                    if (p.readInt() == 0) null else RequiredCoinModel.CREATOR.createFromParcel(p)
                )
            }

            override fun newArray(size: Int): Array<PurchaseResultModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
