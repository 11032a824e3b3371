/*
 * Holds the Moshi-decoded favorite list (two counts plus titles) and implements Parcelable by
 * hand. Writing puts both counts, then the list size, then each title through the title model's
 * own writer. Reading consumes the same fields in the same order.
 */
package com.telbevo.pubnxtapp.features.favorite.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * お気に入りリストのモデル
 */
@JsonClass(generateAdapter = true)
data class UserFavoriteListModel(
    @Json(name = "favorite_count") val favoriteCount: Int,
    @Json(name = "free_pass_count") val freePassCount: Int,
    @Json(name = "title_list") val titleList: List<UserFavoriteTitleModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(favoriteCount)
        parcel.writeInt(freePassCount)
        // The size prefix tells the reader how many title entries follow. An empty list writes 0
        // and reads back as empty.
        parcel.writeInt(titleList.size)
        for (item in titleList) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFavoriteListModel> {
        override fun createFromParcel(parcel: Parcel): UserFavoriteListModel {
            val favoriteCount = parcel.readInt()
            val freePassCount = parcel.readInt()
            val titleListSize = parcel.readInt()
            val titleList = mutableListOf<UserFavoriteTitleModel>()
            for (i in 0 until titleListSize) {
                // This relies on UserFavoriteTitleModel reading back exactly the fields its
                // writeToParcel wrote, or later entries would be misaligned.
                titleList.add(UserFavoriteTitleModel.createFromParcel(parcel))
            }
            return UserFavoriteListModel(favoriteCount, freePassCount, titleList)
        }

        override fun newArray(size: Int): Array<UserFavoriteListModel?> {
            return arrayOfNulls(size)
        }
    }
}
