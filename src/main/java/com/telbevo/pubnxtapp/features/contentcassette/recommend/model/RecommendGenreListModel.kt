/*
 * Describes one recommendation cassette, a heading plus its titles, read from JSON by Moshi and
 * parcelled by hand, with each title written inline through its own Parcelable code.
 */
package com.telbevo.pubnxtapp.features.contentcassette.recommend.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RecommendGenreListModel(
    @Json(name = "cassette_name")
    val cassetteName: String? = null,
    @Json(name = "cassette_title_list")
    val titles: List<RecommendTitleListItemModel> = listOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cassetteName)
        // The count goes before the items so createFromParcel knows how many title records follow;
        // two titles give name, 2, record, record, and an empty list writes 0 and reads back as an
        // empty list.
        dest.writeInt(titles.size)
        titles.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<RecommendGenreListModel> {
        override fun createFromParcel(parcel: Parcel): RecommendGenreListModel {
            val name = parcel.readString()
            val size = parcel.readInt()
            val titleList = ArrayList<RecommendTitleListItemModel>(size)
            for (i in 0 until size) {
                val model = RecommendTitleListItemModel.CREATOR.createFromParcel(parcel)
                titleList.add(model)
            }
            return RecommendGenreListModel(name, titleList)
        }

        override fun newArray(size: Int): Array<RecommendGenreListModel?> {
            return arrayOfNulls(size)
        }
    }
}
