/*
 * Holds one suggested title's id and name from the suggest JSON, and parcels them as two strings
 * with the id first. getTitle turns it into a TitleMiniModel for code that expects that type.
 */
package com.telbevo.pubnxtapp.features.search.suggest.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestTitleResponsesModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "title_name")
    val titleName: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SuggestTitleResponsesModel> {
        /**
         * Reads in the order writeToParcel wrote; a null string here throws through the non-null
         * assertion.
         */
        override fun createFromParcel(p: Parcel): SuggestTitleResponsesModel = p.run {
            SuggestTitleResponsesModel(
                titleId = readString()!!,
                titleName = readString()!!
            )
        }

        override fun newArray(size: Int): Array<SuggestTitleResponsesModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) = p.run {
        writeString(titleId)
        writeString(titleName)
    }


    val getTitle: TitleMiniModel
        get() {
            // The name goes into titleName, and every other field gets a fixed empty value:
            // null, zero, false or an empty path.
            return TitleMiniModel(
                titleId = titleId,
                titleName = titleName,
                auth = null,
                tag = null,
                goodCount = 0,
                thumbnailUrl = "",
                updateType = 0,
                isChargeFree = false,
                freePassFlg = false
            )
        }
}
