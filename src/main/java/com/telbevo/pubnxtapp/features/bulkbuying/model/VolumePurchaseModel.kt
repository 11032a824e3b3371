/*
 * Holds one title's purchasable volumes, as decoded from JSON, with the volume count and current
 * display order, and passes it through an Android Parcel. writeToParcel writes the title id, name
 * and two counters, then a size prefix, then each VolumeModel in sequence. CREATOR reads them back
 * in the same order and uses that prefix to decide how many VolumeModel records to rebuild.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumePurchaseModel(
    @Json(name = "title_id") val titleId: String,
    @Json(name = "title_name") val titleName: String,
    @Json(name = "vol_count") val volCount: Int,
    @Json(name = "current_vol_disp_order") val currentVolDispOrder: Int,
    @Json(name = "vol_list") var volList: List<VolumeModel>
) : Parcelable {
    /**
     * The no-argument form gives empty strings, zero counters and no volumes.
     */
    constructor() : this(
        "",
        "",
        0,
        0,
        emptyList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(titleId)
            writeString(titleName)
            writeInt(volCount)
            writeInt(currentVolDispOrder)
            // The size written is the real list length, which may differ from volCount; the reader
            // trusts this value and ignores volCount.
            writeInt(volList.size)
            volList.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<VolumePurchaseModel> {
        override fun createFromParcel(parcel: Parcel): VolumePurchaseModel {
            val titleId = parcel.readString()!!
            val titleName = parcel.readString()!!
            val volCount = parcel.readInt()
            val currentVolDispOrder = parcel.readInt()
            val volCountList = parcel.readInt()
            // The list is sized to the prefix, and each loop pass reads one complete VolumeModel
            // record from the parcel.
            val volList = ArrayList<VolumeModel>(volCountList)
            for (i in 0 until volCountList) {
                volList += VolumeModel.CREATOR.createFromParcel(parcel)
            }

            return VolumePurchaseModel(
                titleId,
                titleName,
                volCount,
                currentVolDispOrder,
                volList
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<VolumePurchaseModel>(size)
    }
}
