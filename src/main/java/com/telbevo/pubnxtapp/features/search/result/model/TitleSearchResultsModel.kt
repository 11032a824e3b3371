/*
 * Describes one title in a search response. Moshi reads it from snake_case JSON keys, and it can
 * pass between Android components as a Parcelable. getTitle converts it into the smaller
 * TitleMiniModel.
 */
package com.telbevo.pubnxtapp.features.search.result.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TitleSearchResultsModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "title_name")
    val titleName: String,
    @Json(name = "sales_type")
    val salesType: String,
    @Json(name = "good")
    val good: Int,
    @Json(name = "auth")
    val auth: List<TitleSearchAuth>,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @Json(name = "is_new")
    val isNew: Boolean
) : Parcelable {

    /**
     * Builds a new TitleMiniModel on every read. It carries only the first auth entry's label, so
     * auth must hold at least one element. The remaining arguments are fixed as null, 0 and false.
     */
    val getTitle: TitleMiniModel
        get() = TitleMiniModel(
            titleId,
            titleName,
            arrayOf(auth[0].authLabel),
            null,
            good,
            thumbnailUrl,
            0,
            false,
            false
        )
}
