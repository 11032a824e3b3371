/*
 * Describes a request to buy whole volumes of a title. It is sent as JSON with the volume numbers
 * under vol_no_list, and parceled for passing between Android components. The parcel holds the
 * title id followed by the string list, and CREATOR reads them back in that same order.
 */
package com.telbevo.pubnxtapp.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPurchaseVolumeModel(
    @Json(name = "title_id")
    val titleId: String,

    @Json(name = "vol_no_list")
    val volumeNumber: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write the fields to the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeStringList(volumeNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPurchaseVolumeModel> = object :
            Parcelable.Creator<RequestPurchaseVolumeModel> {
            /**
             * Rebuild the RequestPurchaseVolumeModel instance from the Parcel.
             */
            override fun createFromParcel(p: Parcel): RequestPurchaseVolumeModel {
                return RequestPurchaseVolumeModel(
                    p.readString()!!,
                    p.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<RequestPurchaseVolumeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
