/*
 * Keeps the search-history list and an error channel as LiveData for the fragment to observe.
 * Reads go through the injected SearchHistoryRepository and are published with postValue, which
 * accepts calls from any thread. Writes and deletes create a RealmSearchHistoryRepository
 * directly. Deleting a single entry reloads the list from the delete call's callback, while
 * deleting all entries reloads immediately after the call.
 */
package com.telbevo.pubnxtapp.features.search.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmSearchHistoryModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmSearchHistoryRepository
import com.telbevo.pubnxtapp.features.search.history.repository.SearchHistoryRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SearchHistoryFragmentViewModel @Inject constructor(private val repository: SearchHistoryRepository) : ViewModel() {

    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _searchHistoryListData: MutableLiveData<List<RealmSearchHistoryModel>> by lazy { MutableLiveData<List<RealmSearchHistoryModel>>() }
    val searchHistoryListData: LiveData<List<RealmSearchHistoryModel>> = _searchHistoryListData

    fun getHistoryListData() {
      getRealmHistoryListData()
    }

    fun deleteRealmData(id: Int) {
        val repository = RealmSearchHistoryRepository()
            repository.deleteSearchHistory(id) {
               getHistoryListData()
            }
    }

    fun deleteAllRealmData() {
        val repository = RealmSearchHistoryRepository()
        repository.deleteSearchHistoryAll()
        getRealmHistoryListData()
    }

    private fun getRealmHistoryListData() {
        _searchHistoryListData.postValue(repository.getSearchHistory())
    }

    /**
     * Only stores the text again and does not refresh searchHistoryListData, so observers keep the
     * old list until another reload.
     */
    fun updateHistoryData(history: RealmSearchHistoryModel) {
        RealmSearchHistoryRepository().createSearchHistory(history.text)
    }

    /**
     * Empties the observed list without touching the stored records.
     */
    fun clearData(){
        _searchHistoryListData.postValue(emptyList())
    }
}
