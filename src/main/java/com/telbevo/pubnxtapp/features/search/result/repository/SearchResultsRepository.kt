/*
 * Fetches title search results from the blade server for a keyword, paging with offset and limit
 * and optionally restricting to open titles.
 */
package com.telbevo.pubnxtapp.features.search.result.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.search.result.model.SearchResultsTitleListModel

class SearchResultsRepository {

    suspend fun getTitleSearch(
        keyword: String,
        offset: Int = 0,
        limit: Int = 100,
        openOnly: Boolean
    ): SearchResultsTitleListModel {
        val bladeServerApiClient = BladeServerApiClient()
        val response =
            bladeServerApiClient.getTitleSearch(keyword, limit, offset, openOnly)
        // A null response becomes an empty default SearchResultsTitleListModel, so callers always
        // receive a non-null model.
        return response ?: SearchResultsTitleListModel()
    }
}
