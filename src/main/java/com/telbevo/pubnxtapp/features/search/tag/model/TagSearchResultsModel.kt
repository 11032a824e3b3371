/*
 * Holds one title from a tag search, decoded from JSON by Moshi. getTitle turns it into a
 * TitleMiniModel, and the Parcelable methods carry it between components field by field.
 * writeToParcel and createFromParcel must keep the same field order and encoding. The nullable
 * good count is written behind a presence flag.
 */
package com.telbevo.pubnxtapp.features.search.tag.model

import android.os.Parcel
import android.os.Parcelable

import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagSearchResultsModel(
    @Json(name ="title_id") val titleId: String,
    @Json(name ="title_name") val titleName: String,
    @Json(name ="good_count") val good: Int?,
    @Json(name ="is_charge_free") val isChargeFree: Boolean,
    @Json(name ="free_pass_flg") val freePassFlg: Boolean,
    @Json(name ="auth_name_list") val authNameList: List<String>,
    @Json(name ="extra_image_url") val thumbnailUrl: String,
    @Json(name ="update_type") val updateType: Int
): Parcelable {
    /**
     * Builds a new TitleMiniModel on every access. auth is an empty array, tag is null,
     * and a missing good count becomes 0.
     */
    val getTitle get() = run{
        TitleMiniModel(
            titleId = titleId,
            titleName = titleName,
            auth = arrayOf(),
            tag = null,
            goodCount = good ?: 0,
            thumbnailUrl = thumbnailUrl,
            updateType = updateType,
            isChargeFree = isChargeFree,
            freePassFlg = freePassFlg
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(titleName)
        // The flag tells the reader how many ints to consume. A null good writes only 0, while a
        // good of 5 writes 1 and then 5.
        if(good == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(good)
        }
        // Booleans are stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if(isChargeFree) 1 else 0)
        parcel.writeInt(if(freePassFlg) 1 else 0)
        parcel.writeStringList(authNameList)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(updateType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagSearchResultsModel> {
        override fun createFromParcel(parcel: Parcel): TagSearchResultsModel {
            // Named arguments are evaluated in the order written, which matches the write order
            // above. Reordering them would misread the parcel.
            return TagSearchResultsModel(
                titleId = parcel.readString()!!,
                titleName = parcel.readString()!!,
                good = if(parcel.readInt() == 0) null else parcel.readInt(),
                isChargeFree = parcel.readInt() != 0,
                freePassFlg = parcel.readInt() != 0,
                authNameList = parcel.createStringArrayList()!!,
                thumbnailUrl = parcel.readString()!!,
                updateType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TagSearchResultsModel?> {
            return arrayOfNulls(size)
        }
    }
}
