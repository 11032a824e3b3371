/*
 * Holds a coin price and a list of possibly-null StoryNumberListModel entries. A Moshi-generated
 * adapter fills it from the "coin" and "wa_list" JSON keys, and Parcelable lets it pass between
 * Android components. The Parcel constructor must read values in exactly the order writeToParcel
 * writes them: the coin flag and value, then the list size, then a flag and data for each entry.
 * If either side changes alone, every later read is shifted.
 */
package com.telbevo.pubnxtapp.features.title.story.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class StoryPriceModel(
    @Json(name = "coin") val coin: Int? = 0,
    @Json(name = "wa_list") var storyList: List<StoryNumberListModel?> = listOf()
) : Parcelable {
    // Nullable values are stored as a 0/1 presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        List(parcel.readInt()) {
            // Each present entry is parsed by StoryNumberListModel's creator, so that class must
            // read exactly what its own writeToParcel writes. For example, the list [a, null] is
            // written as 2, 1, a's data, 0.
            if (parcel.readInt() == 0) null else parcelableCreator<StoryNumberListModel>().createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coin)
        }
        // The size is written even for an empty list, so the reader's List(0) builds nothing and
        // reads no entries.
        parcel.writeInt(storyList.size)
        for (model in storyList) {
            if (model == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                model.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares no file descriptors or other special objects in the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoryPriceModel> {
        override fun createFromParcel(parcel: Parcel): StoryPriceModel = StoryPriceModel(parcel)
        override fun newArray(size: Int): Array<StoryPriceModel?> = arrayOfNulls(size)
    }
}
