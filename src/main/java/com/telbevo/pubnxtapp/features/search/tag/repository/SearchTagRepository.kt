/*
 * Fetches tag search results through a new BladeServerApiClient on every call, passing the tag,
 * paging offset and limit, and the openOnly flag straight through.
 */
package com.telbevo.pubnxtapp.features.search.tag.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.search.tag.model.TagSearchResultsListResponsesModel

class SearchTagRepository {
    suspend fun getTagSearch(tag: String,offset: Int = 0,limit: Int = 100, openOnly: Boolean = false): TagSearchResultsListResponsesModel {

        // APIClientクラスを作成
        val client = BladeServerApiClient()

        // APIClientを経由してタグ検索APIを送信する
        val tagSearchResultsListData = client.getTagSearch(tag = tag, limit = limit, offset = offset, openOnly = openOnly)
        // A null API result becomes a default-constructed model, so callers never receive null.
        return tagSearchResultsListData ?: TagSearchResultsListResponsesModel()

    }
}
