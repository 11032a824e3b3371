/*
 * Loads pages of coin usage history from the repository and publishes them through LiveData, with
 * failures published separately as error models. getUsageCoinsList replaces the shown list with
 * one page, while getAddUsageCoinsList appends a page to the list currently held. Both run on
 * viewModelScope; getUsageCoinsList delivers with postValue and getAddUsageCoinsList sets the
 * value directly. A page that comes back empty sets the flag that
 * isAllLoaded reports, which lets callers stop paging.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.coin.history.usage.model.UsageCoinModel
import com.telbevo.pubnxtapp.features.coin.history.usage.repository.UsageHistoryRepository
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class UsageHistoryViewModel @Inject constructor(
    private val usageHistoryRepository: UsageHistoryRepository,
    private val userInfoRepository: UserInfoRepository
): ViewModel() {
    // Set once the API returns an empty page, i.e. there is nothing more to load
    var allLoaded: Boolean = false
    /**
     * Stays false until some fetched page is empty.
     */
    fun isAllLoaded(): Boolean {
        return allLoaded
    }

    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _consumeCoinListData: MutableLiveData<List<UsageCoinModel>> by lazy {
        MutableLiveData<List<UsageCoinModel>>()
    }

    val consumeCoinListData: LiveData<List<UsageCoinModel>> = _consumeCoinListData

    fun getConsumeCoinList(): List<UsageCoinModel> {
        // Gives an empty list instead of null before the first page arrives.
        return _consumeCoinListData.value ?: emptyList()
    }

    /**
     * The defaults fetch the first 100 entries, and the result replaces whatever list was held.
     */
    fun getUsageCoinsList(limit: Int = 100, offset: Int = 0) {
        viewModelScope.launch {
            runCatching {
                usageHistoryRepository.getUsageCoinHistory(offset = offset, limit = limit)
            }.onSuccess {
                // A null response posts nothing, so the list and the flag keep their current
                // values.
                it?.let { response ->
                    allLoaded = response.consumeCoinList.isEmpty()
                    // An empty page is still posted, so an empty first page shows an empty list.
                    _consumeCoinListData.postValue(response.consumeCoinList)
                }
            }.onFailure {
                it?.let { err ->
                    LogUtil.e("Error Response, getUsageCoinHistory: " + err.message)
                    // A missing message or cause becomes an empty string in the error model.
                    _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
                }
            }
        }
    }

    /**
     * The caller passes the offset of the next page, for example offset 100 after a first page of
     * 100 entries. The result is the old list with the new page appended.
     */
    fun getAddUsageCoinsList(limit: Int = 100, offset: Int = 0) {
        viewModelScope.launch {
            runCatching {
                usageHistoryRepository.getUsageCoinHistory(offset = offset, limit = limit)
            }.onSuccess {
                it?.let { response ->
                    val tempConsumeCoinList: ArrayList<UsageCoinModel> = arrayListOf()
                    // Building on a copy leaves the previously posted list unchanged.
                    tempConsumeCoinList.addAll(getConsumeCoinList())
                    if (response.consumeCoinList.isEmpty()) {
                        allLoaded = true
                    } else {
                        response.consumeCoinList.forEach { responseModel ->
                            tempConsumeCoinList.add(responseModel)
                        }
                    }
                    // An empty page reposts the old entries unchanged, so 250 entries stay 250.
                    _consumeCoinListData.value = tempConsumeCoinList.toList()
                }
            }.onFailure {
                it?.let { err ->
                    LogUtil.e("Error Response, getUsageCoinHistory: " + err.message)
                    _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
                }
            }
        }
    }
}
