/*
 * Loads genre search results through the repository inside viewModelScope and publishes them
 * through LiveData for the UI to observe. One call loads a first page and replaces the list, and
 * the other appends a further page to the current list. Each success also publishes the total
 * title count, and a failure publishes an ErrorResultModel. isAllLoaded compares the loaded list
 * with that total to tell when paging can stop.
 */
package com.telbevo.pubnxtapp.features.search.tag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.search.tag.model.TagSearchResultsModel
import com.telbevo.pubnxtapp.features.search.tag.repository.SearchTagRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SearchTagViewModel @Inject constructor(
    private val repository: SearchTagRepository
) : ViewModel() {

    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _searchResultsListData by lazy { MutableLiveData<List<TagSearchResultsModel>>() }
    val searchResultsListData: LiveData<List<TagSearchResultsModel>> = _searchResultsListData

    private val _countSearchResults by lazy { MutableLiveData<Int>() }
    val countSearchResults: LiveData<Int> = _countSearchResults

    /**
     * Gives an empty list before any success, so callers and the append path need no null check.
     */
    fun getSearchResultsList(): List<TagSearchResultsModel> {
        return searchResultsListData.value ?: emptyList()
    }

    /**
     * Stays false until a count arrives, because a null count never equals the size. For example,
     * 100 loaded of 250 is false, and after pages of 100, 100 and 50 it becomes true.
     */
    val isAllLoaded: Boolean
        get() = getSearchResultsList().size == countSearchResults.value


    fun getGenreSearchListData(genre_id: String, limit: Int=100, offset:Int=0, openOnly: Boolean = false) {
        viewModelScope.launch {
            runCatching {
                // The repository takes offset before limit, which is the reverse of this method's
                // parameter order.
                repository.getTagSearch(
                    genre_id, offset, limit, openOnly
                )
            }.onSuccess { tagSearchResults ->
                _countSearchResults.postValue(tagSearchResults.countTitle)
                _searchResultsListData.postValue(tagSearchResults.titleList)
            }.onFailure { e ->
                LogUtil.e("Error Response, getTagSearch: ${e.message}")
                // A missing message or cause becomes an empty string.
                _errorCode.postValue(ErrorResultModel(e.message ?: "", e.cause?.message?:""))
            }
        }
    }

    fun getGenreSearchListAddData(genre_id: String, limit:Int=100, offset:Int=0, openOnly: Boolean = false) {
        viewModelScope.launch {
            runCatching {
                repository.getTagSearch(
                    genre_id, offset, limit, openOnly
                )
            }.onSuccess { tagSearchResults ->
                // 検索結果を一旦Listに
                val addList = arrayListOf<TagSearchResultsModel>()
                // Copies the current list first, so 100 existing titles plus 100 new ones posts
                // 200.
                addList.addAll(getSearchResultsList())
                addList.addAll(tagSearchResults.titleList)
                _countSearchResults.postValue(tagSearchResults.countTitle)

                _searchResultsListData.postValue(addList.toList())
            }.onFailure { e ->
                LogUtil.e("Error Response, getTagSearch: ${e.message}")
                _errorCode.postValue(ErrorResultModel(e.message ?: "", e.cause?.message?:""))
            }
        }
    }
}
