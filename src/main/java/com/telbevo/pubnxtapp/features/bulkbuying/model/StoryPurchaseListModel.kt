/*
 * Holds one title's list of purchasable episodes, as decoded from JSON, with its episode count and
 * current display order, and carries it through an Android Parcel. writeToParcel writes the three
 * scalar fields, then the list size, then each StoryPurchaseModel record in turn. CREATOR reads
 * them back in exactly that order and uses the size prefix to know how many nested records to
 * rebuild.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryPurchaseListModel(
    @Json(name = "title_name") val titleName: String,
    @Json(name = "wa_count") val waCount: Int,
    @Json(name = "current_wa_disp_order") val currentWaDispOrder: Int,
    @Json(name = "wa_list") var waList: List<StoryPurchaseModel>
) : Parcelable {

    /**
     * The no-argument form yields an empty title with zero counts and no episodes.
     */
    constructor() : this(
        "",
        0,
        0,
        emptyList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(titleName)
            writeInt(waCount)
            writeInt(currentWaDispOrder)
            // The size prefix is what tells createFromParcel how many loop passes to make: with 3
            // episodes it writes 3, then three records back to back.
            writeInt(waList.size)
            waList.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryPurchaseListModel> {
        override fun createFromParcel(parcel: Parcel): StoryPurchaseListModel {
            // A null here throws; writeToParcel only ever writes the non-null titleName.
            val titleName = parcel.readString()!!
            val waCount = parcel.readInt()
            val currentWaDispOrder = parcel.readInt()
            val waCountList = parcel.readInt()
            // Capacity is preset to the read count, so a list of n episodes never has to grow.
            val waList = ArrayList<StoryPurchaseModel>(waCountList)
            for (i in 0 until waCountList) {
                waList += StoryPurchaseModel.CREATOR.createFromParcel(parcel)
            }

            return StoryPurchaseListModel(
                titleName,
                waCount,
                currentWaDispOrder,
                waList
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StoryPurchaseListModel>(size)
    }
}
