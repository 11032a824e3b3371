/*
 * Fetches title search results through the repository inside viewModelScope and exposes them as
 * LiveData, together with the total hit count, an open-only flag and an error model.
 * getTitleSearch replaces the held list with one page, while getTitleSearchAddData appends a page
 * to whatever list is held when the response arrives. isAllLoaded compares the held list size with
 * the reported total, and clearData resets both so paging can start again. Any failure is logged
 * and posted to errorCode instead of being thrown.
 */
package com.telbevo.pubnxtapp.features.search.result.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.search.result.model.SearchResultsTitleModel
import com.telbevo.pubnxtapp.features.search.result.repository.SearchResultsRepository
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * 「SearchResultsFragmentViewModel」は、検索結果の取得と保持を行う
 */
@HiltViewModel
class SearchResultsFragmentViewModel @Inject constructor(private val repository: SearchResultsRepository): ViewModel() {
    // エラーMessageCode
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    //ResultOfApiSearchList
    private val _searchResultsListData by lazy { MutableLiveData<List<SearchResultsTitleModel>>() }
    val searchResultsListData: LiveData<List<SearchResultsTitleModel>> =
        _searchResultsListData

    //ResultOfApiSearchCount
    private val _countSearchResults by lazy { MutableLiveData<Int>() }
    val countSearchResults: LiveData<Int> = _countSearchResults

    //OpenOnlyFlag (initially true)
    private val _openOnlyFlag by lazy { MutableLiveData<Boolean>().apply { value = true } }
    var openOnlyFlag: LiveData<Boolean> = _openOnlyFlag

    //Result search list
    val searchResultsList: List<SearchResultsTitleModel>
        get() = searchResultsListData.value ?: listOf()

    //Check whether all data is loaded
    fun isAllLoaded(): Boolean {
        // Before the first response the count is null, and after clearData it is -1, so this is
        // false in both cases; with 250 hits and 200 titles held it is also false.
        return searchResultsList.size == countSearchResults.value
    }

    //reset Data
    fun clearData() {
        // -1 can never equal a list size, so isAllLoaded stays false until a new count is posted.
        _countSearchResults.value = -1
        _searchResultsListData.value = emptyList()
    }

    //Get result from repository
    fun getTitleSearch(
        query: String,
        limit: Int = 100,
        offset: Int = 0,
        openOnly: Boolean
    ) {
        viewModelScope.launch {
            runCatching {
                // The repository receives offset before limit.
                repository.getTitleSearch(query, offset, limit, openOnly)
            }.onSuccess {
                //Updated the detected value
                _countSearchResults.postValue(it.resultCount)
                _searchResultsListData.postValue(it.titleList)
            }.onFailure {
                LogUtil.e("Error Response, getTitleSearch: ${it.message}")
                // A missing message or cause becomes an empty string.
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun getTitleSearchAddData(
        query: String,
        limit: Int = 100,
        offset: Int = 0,
        openOnly: Boolean
    ) {
        viewModelScope.launch {
            runCatching {
                repository.getTitleSearch(query, offset, limit, openOnly)
            }.onSuccess {
                //Added
                val addData = mutableListOf<SearchResultsTitleModel>()
                //OldData
                addData.addAll(searchResultsList)
                //NewData
                addData.addAll(it.titleList)
                //Updated the detected value
                _countSearchResults.postValue(it.resultCount)
                _searchResultsListData.postValue(addData.toList())

            }.onFailure {
                LogUtil.e("Error Response, getTitleSearch: ${it.message}")
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    //Set Value of openOnlyFlag
    fun setOpenOnlyFlag(flag: Boolean?) {
        // A null flag is ignored and keeps the current value.
        flag?.let {
            _openOnlyFlag.postValue(it)
        }
    }

}
