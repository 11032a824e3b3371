/*
 * Fetches title suggestions for a query on the view model's coroutine scope. It publishes either
 * the list or an error through separate LiveData streams that the screen observes. Each call
 * starts its own fetch.
 */
package com.telbevo.pubnxtapp.features.search.suggest.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.search.suggest.model.SuggestTitleResponsesModel
import com.telbevo.pubnxtapp.features.search.suggest.repository.SearchSuggestRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class SearchSuggestFragmentViewModel @Inject constructor(
        private val repository: SearchSuggestRepository
) : ViewModel() {
    private val _suggestListData: MutableLiveData<List<SuggestTitleResponsesModel>>  by lazy {
        MutableLiveData<List<SuggestTitleResponsesModel>>()
    }

    val suggestListData :LiveData<List<SuggestTitleResponsesModel>> = _suggestListData

    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private var suggestJob: Job? = null

    /**
     * runCatching catches any exception from the repository. Results are posted, so observers
     * receive them on the main thread.
     */
    fun getSuggestListData(query: String) {
        suggestJob?.cancel()
        suggestJob = viewModelScope.launch {
            runCatching {
                repository.getSuggestInfo(query)
            }.onSuccess {
                if (isActive) _suggestListData.postValue(it)
            }.onFailure {
                if (!isActive) return@launch
                LogUtil.e("Error Response, suggest: ${it.message}")
                // A null message or a null cause message becomes an empty string.
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * Posts an empty list so observers clear the shown suggestions.
     */
    fun clearData() {
        _suggestListData.postValue(listOf())
    }
}
