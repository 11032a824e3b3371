/*
 * Holds a suggested title with its id, name and category, decoded by Moshi and parcelled as three
 * strings in that order. The category has no @Json name, so it is read from a JSON key that
 * matches the property name.
 */
package com.telbevo.pubnxtapp.features.search.suggest.model

import android.os.Parcel
import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleSuggestResponsesModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "title_name")
    val titleName: String,
    val category: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TitleSuggestResponsesModel> {
        /**
         * Fields come back in the order they were written; a null string fails the non-null
         * assertion and throws.
         */
        override fun createFromParcel(p: Parcel): TitleSuggestResponsesModel = p.run {
            TitleSuggestResponsesModel(
                titleId = readString()!!,
                titleName = readString()!!,
                category = readString()!!
            )
        }

        override fun newArray(size: Int): Array<TitleSuggestResponsesModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) = p.run {
        writeString(titleId)
        writeString(titleName)
        writeString(category)
    }

    val getTitle: TitleMiniModel
        get() {
            // Maps the name into titleName and drops the category; the other fields take fixed
            // empty values.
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
