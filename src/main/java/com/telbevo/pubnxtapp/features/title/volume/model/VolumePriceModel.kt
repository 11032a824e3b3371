/*
 * Carries the coin price for a set of volumes along with a list of per-volume number entries. A
 * generated Moshi adapter parses it from JSON, and it travels between Android components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: coin, then list size, then each element.
 */
package com.telbevo.pubnxtapp.features.title.volume.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumePriceModel(
    @Json(name = "coin")
    val coin: Int,
    @Json(name = "vol_no_list")
    var volumeNumberList: List<VolumeNumberListModel>
): Parcelable {
    /**
     * Reads the size first, then calls the element creator that many times, so a stored size of 3
     * consumes three consecutive element records from the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { VolumeNumberListModel.CREATOR.createFromParcel(parcel) }
    )
    constructor(): this(
      0,
        emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        // 件数の後に各要素を書き出す
        parcel.writeInt(volumeNumberList.size)
        for (volumeNumber in volumeNumberList) {
            volumeNumber.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VolumePriceModel> {
        override fun createFromParcel(parcel: Parcel): VolumePriceModel {
            return VolumePriceModel(parcel)
        }

        override fun newArray(size: Int): Array<VolumePriceModel?> {
            return arrayOfNulls(size)
        }
    }
}
