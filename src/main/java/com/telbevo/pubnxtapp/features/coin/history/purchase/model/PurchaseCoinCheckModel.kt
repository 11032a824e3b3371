/*
 * Carries a nullable availability flag read from the JSON key available_flg, and parcels it so
 * that a null value is kept through the round trip.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PurchaseCoinCheckModel(
    @Json(name = "available_flg")
    val availableFlg: Boolean?

    ) : Parcelable {
    /**
     * The no-argument constructor sets the flag to false, not null.
     */
    public constructor()
            : this(false)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null flag; otherwise 1 is followed by the flag value
        if (availableFlg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (availableFlg) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseCoinCheckModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseCoinCheckModel {
            // The marker int is read first, and a second int is read only when the marker is
            // nonzero. For example, a true flag is written as 1 then 1 and is read back as true.
            return PurchaseCoinCheckModel(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PurchaseCoinCheckModel?> {
            return arrayOfNulls(size)
        }
    }

}
