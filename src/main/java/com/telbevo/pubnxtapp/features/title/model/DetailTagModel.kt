/*
 * Holds a detail tag's sequence number and name from JSON, and turns one into a search tag. It
 * also builds the search screen's tag list from two resource arrays.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.content.Context
import android.os.Parcelable
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.features.search.tag.model.SearchTagModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DetailTagModel(
    @Json(name = "detail_tag_seq")
    val detailTagSeq: Int,
    @Json(name = "detail_tag_name")
    val detailTagName: String
) : Parcelable {

    /**
     * The no-argument constructor gives sequence 0.
     */
    constructor() : this(
        0,
        ""
    )

    val getTag: SearchTagModel
        get() = SearchTagModel(
            detailTagSeq.toString(),
            detailTagName,
            SearchType.GENRE
        )

    /**
     * This ignores the instance's own fields. It pairs names and sequences by index, so the
     * sequence array must be at least as long as the names array, or the indexing throws.
     */
    fun getSearchScreenTag(context: Context): MutableList<DetailTagModel> {
        val tagNames = context.resources.getStringArray(R.array.tag_titles)
        val tagSequences = context.resources.getIntArray(R.array.tag_sequences)
        val tags = mutableListOf<DetailTagModel>()
        for (i in tagNames.indices) {
            tags.add(DetailTagModel(tagSequences[i], tagNames[i]))
        }
        return tags
    }
}
