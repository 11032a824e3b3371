/*
 * Holds a tag search response decoded from JSON by Moshi, and lets it be passed through a Parcel.
 * writeToParcel writes the count, then the list size, then each title through its own
 * writeToParcel. createFromParcel reads these back in the same order, so the two methods must stay
 * in step.
 */
package com.telbevo.pubnxtapp.features.search.tag.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagSearchResultsListResponsesModel (
    @Json(name = "result_count") val countTitle: Int,
    @Json(name = "title_list") val titleList: List<TagSearchResultsModel>
): Parcelable {
    /**
     * Gives an empty result with a count of zero.
     */
    constructor(): this(countTitle = 0, titleList = listOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countTitle)
        // The size goes first so the reader knows how many titles follow. For example, with two
        // titles the parcel holds the count, then 2, then each title's fields.
        parcel.writeInt(titleList.size)
        titleList.forEach{ it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagSearchResultsListResponsesModel> {
        override fun createFromParcel(parcel: Parcel): TagSearchResultsListResponsesModel {
            val countTitle = parcel.readInt()
            val size = parcel.readInt()
            val titleList = mutableListOf<TagSearchResultsModel>()
            // A size of 0 gives an empty list.
            for(i in 0 until size) {
                titleList.add(TagSearchResultsModel.createFromParcel(parcel))
            }
            return TagSearchResultsListResponsesModel(countTitle, titleList)
        }

        override fun newArray(size: Int): Array<TagSearchResultsListResponsesModel?> {
            return arrayOfNulls(size)
        }
    }
}
