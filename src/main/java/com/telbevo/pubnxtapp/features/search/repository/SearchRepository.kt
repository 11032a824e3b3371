/*
 * Records a search query as history through a new Realm search-history repository on each call.
 */
package com.telbevo.pubnxtapp.features.search.repository

import com.telbevo.pubnxtapp.common.realm.repository.RealmSearchHistoryRepository

class SearchRepository {
    fun setSearchHistory(query: String) {
        RealmSearchHistoryRepository().createSearchHistory(query)
    }
}
