/*
 * Wraps a title search response: a title count taken from JSON, plus the titles. It flattens the
 * whole list into one parcel so the response can be rebuilt as a single object.
 */
package com.telbevo.pubnxtapp.features.search.result.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class TitleSearchResultsListResponsesModel(
    @Json(name = "count_title")
    val countTitle: Int,
    @Json(name = "title_list")
    val titleList: List<TitleSearchResultsModel>
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countTitle)
        // The list size is written before the elements so createFromParcel knows how many entries
        // to read back. countTitle is stored separately and need not equal it.
        parcel.writeInt(titleList.size)
        titleList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TitleSearchResultsListResponsesModel> {
        override fun createFromParcel(parcel: Parcel): TitleSearchResultsListResponsesModel {
            val countTitle = parcel.readInt()
            val sizeTitleList = parcel.readInt()
            // Each element is read with its own creator in list order, consuming the parcel
            // exactly as the forEach above wrote it.
            val titleList = MutableList(sizeTitleList){
                parcelableCreator<TitleSearchResultsModel>().createFromParcel(parcel)
            }
            return TitleSearchResultsListResponsesModel(countTitle, titleList)
        }

        override fun newArray(size: Int): Array<TitleSearchResultsListResponsesModel?> {
            return arrayOfNulls(size)
        }
    }
}
