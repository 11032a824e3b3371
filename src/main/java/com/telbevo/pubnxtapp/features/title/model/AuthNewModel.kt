/*
 * Reads an author's ID and name from JSON through Moshi, keeps them Parcelable, and turns them
 * into a search tag for tag-based searching.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.features.search.tag.model.SearchTagModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AuthNewModel(
    @Json(name = "author_id") val authorId: String,
    @Json(name = "author_name") val authorName: String
) : Parcelable {
    /**
     * Builds a new tag on every read from the author ID and name, always with the GENRE search
     * type.
     */
    val getTag: SearchTagModel
        get() = SearchTagModel(
            authorId,
            authorName,
            SearchType.GENRE
        )
}
