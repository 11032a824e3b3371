/*
 * Reads every stored search-history entry by creating a fresh RealmSearchHistoryRepository on each
 * call and returning its full list.
 */
package com.telbevo.pubnxtapp.features.search.history.repository

import com.telbevo.pubnxtapp.common.realm.model.RealmSearchHistoryModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmSearchHistoryRepository

class SearchHistoryRepository {

    fun getSearchHistory(): List<RealmSearchHistoryModel> {
        return RealmSearchHistoryRepository().getSearchHistoryAll()
    }

}
