/*
 * Decoded by Moshi from a search response that holds the total result count and the list of
 * titles.
 */
package com.telbevo.pubnxtapp.features.search.result.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultsTitleListModel (
    @Json(name = "result_count")
    val resultCount: Int,
    @Json(name = "title_list")
    val titleList: List<SearchResultsTitleModel>
) {
    /**
     * Empty default: count 0 and no titles.
     */
    constructor() : this(0, listOf<SearchResultsTitleModel>())
}
