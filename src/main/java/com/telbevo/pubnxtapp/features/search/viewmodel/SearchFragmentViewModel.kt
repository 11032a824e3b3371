/*
 * Holds the search screen's state as LiveData for views to observe: the typed query, a query
 * picked from history, suggestion text, focus, progress flags and genre tags. Every setter
 * publishes via postValue, so it can be called from any thread and observers get the value later
 * on the main thread. Only typed queries are also saved as history through the SearchRepository.
 */
package com.telbevo.pubnxtapp.features.search.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.search.repository.SearchRepository
import com.telbevo.pubnxtapp.features.title.model.DetailTagModel
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchFragmentViewModel @Inject constructor(private val repository: SearchRepository) : ViewModel() {
    /**
     * Lazy delegates create each LiveData on first access, whether from the setter or the public
     * getter, and both then share that one instance.
     */
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode
    private val _queryStr by lazy{ MutableLiveData<String>()}
    val queryStr: LiveData<String> get() = _queryStr
    private val _historyStr by lazy{ MutableLiveData<SingleEvent<String>>()}
    val historyStr: LiveData<SingleEvent<String>> get() = _historyStr
    /**
     * These two start at false, so observers get false at once, while the lazy ones hold no value
     * until their first post.
     */
    private val _isSearching = MutableLiveData<Boolean>(false)
    val isSearching: LiveData<Boolean> get() = _isSearching
    private val _isSearchResultsFinish = MutableLiveData<Boolean>(false)
    val isSearchResultsFinish: LiveData<Boolean> get() = _isSearchResultsFinish

    private val _suggestStr by lazy{ MutableLiveData<String>()}
    val suggestStr: LiveData<String> get() = _suggestStr
    private val _isSearchSuggestFinish by lazy{ MutableLiveData<Boolean>()}
    val isSearchSuggestFinish: LiveData<Boolean> get() = _isSearchSuggestFinish

    private val _isSearchTextFocus by lazy{ MutableLiveData<Boolean>()}
    val isSearchTextFocus: LiveData<Boolean> get() = _isSearchTextFocus

    private val _genreListData by lazy{ MutableLiveData<List<DetailTagModel>>()}
    val genreListData: LiveData<List<DetailTagModel>> get() = _genreListData

    fun setSearchInputText(text: String){
        LogUtil.d("入力から検索 : " + text)
        // postValue delivers on the main thread later, and if several posts happen before
        // delivery, only the last value reaches observers.
        _queryStr.postValue(text)
        // The query is saved to history right away, without waiting for the post above to be
        // delivered.
        setSearchHistory(text)
    }
    fun setHistoryStr(text: String){
        LogUtil.d("履歴から検索 : " + text)
        _historyStr.postValue(SingleEvent(text))
    }

    private fun setSearchHistory(query: String){
        repository.setSearchHistory(query)
    }

    fun setSearchingFlag(flag: Boolean){
        _isSearching.postValue(flag)
    }

    fun setSearchResultsFinish(flag: Boolean){
        _isSearchResultsFinish.postValue(flag)
    }

    fun setSuggestInputText(text: String){
        _suggestStr.postValue(text)
    }

    fun setSearchSuggestFinish(flag: Boolean){
        _isSearchSuggestFinish.postValue(flag)
    }

    fun setSearchTextFocus(flag: Boolean){
        _isSearchTextFocus.postValue(flag)
    }

    fun getGenreList(context: Context){
        // The tag list is built on the calling thread from the given Context, and only the
        // finished list is posted.
        _genreListData.postValue(DetailTagModel().getSearchScreenTag(context))
    }
}
