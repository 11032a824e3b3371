/*
 * Fetches title suggestions for a query from the server client and returns them as a list.
 */
package com.telbevo.pubnxtapp.features.search.suggest.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.search.suggest.model.SuggestTitleResponsesModel

class SearchSuggestRepository {
    suspend fun getSuggestInfo(query: String = ""): List<SuggestTitleResponsesModel> {
        val result = BladeServerApiClient().run {
            getSuggestion(query)
        }
        // A null title list yields an empty list.
        return result.titleList?.toList().orEmpty()
    }
}
