/*
 * Holds the state of the reading-history screen. It loads the user's history and free-pass count
 * from the repository, keeps the full list in memory and publishes a copy, filtered when
 * readableFilter is on, through LiveData. Refiltering and local removal after a deletion both
 * rebuild the visible list from that cached list without a network call. Deleting and favouriting
 * run as coroutines and report through deleteReadingFlag and isTitleFavorite. Every failure is
 * published on errorCode.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.enums.ReadableFilter
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.favorite.model.RequestFavoriteModel
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository
import com.telbevo.pubnxtapp.features.library.model.ReadingHistory
import com.telbevo.pubnxtapp.features.library.readinghistory.model.RequestDeleteReadingHistoryModel
import com.telbevo.pubnxtapp.features.library.readinghistory.repository.ReadingHistoryRepository
import com.telbevo.pubnxtapp.util.convertExceptionToAPIResultModel
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ReadingHistoryViewModel @Inject constructor(
    private val readingHistoryRepository: ReadingHistoryRepository,
    private val favoriteRepository: FavoriteRepository,
    private val freePassUseCase: FreePassUseCase,
) : ViewModel() {
    private var allLoaded = false

    /**
     * API呼び出しでエラーが発生
     */
    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData()
    }
    /**
     * Receives failures from every call here; for fetch, favourite and delete it pairs the
     * exception message with its cause's message, each empty when null.
     */
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    val deleteReadingFlag: LiveData<Boolean>
        get() = _deleteReadingFlag
    private val _deleteReadingFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = false
        }
    }

    val allReadingHistoryCount: LiveData<Int>
        get() = _allReadingHistoryCount
    private val _allReadingHistoryCount by lazy {
        MutableLiveData<Int>().apply {
            value = 0
        }
    }

    val readingHistoryListData: LiveData<List<ReadingHistory>>
        get() = _readingHistoryListData
    private val _readingHistoryListData by lazy {
        MutableLiveData<List<ReadingHistory>>().apply {
            value = emptyList()
        }
    }

    /**
     * Unfiltered source list, used for refiltering and by resetReadingHistoryList;
     * readingHistoryList exposes this, not the filtered rows.
     */
    private var _allListData: List<ReadingHistory> = emptyList()
    val readingHistoryList: List<ReadingHistory>
        get() = _allListData

    /**
     * Falls back to 0 when nothing is stored; holds the server's count or the recount after a
     * local removal, and is read only when the filter is OFF.
     */
    private val freePassCount: Int
        get() = _freePassCount.value ?: 0
    private val _freePassCount: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply {
            value = 0
        }
    }

    // 無料パス適用判定
    private val _containsFreePass: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val containsFreePass: LiveData<Boolean> = _containsFreePass

    private val _freePassTotalModel: MutableLiveData<FreePassTotalModel> by lazy { MutableLiveData() }
    val freePassTotalModel: LiveData<FreePassTotalModel> = _freePassTotalModel

    /**
     * Read by setReadingHistoryList on every rebuild; any value other than OFF applies the same
     * filter.
     */
    var readableFilter: ReadableFilter = ReadableFilter.OFF

    fun isAllLoaded() = allLoaded

    fun filterReadingList(filter: ReadableFilter) {
        LogUtil.d("フィルター更新 $filter")
        readableFilter = filter
        // Reuses the cached list, so changing the filter needs no new request.
        setReadingHistoryList(_allListData)
    }

    fun getReadingHistoryListData(): Boolean {
        var result = true
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; results reach
        // observers through postValue.
        viewModelScope.launch {
            runCatching {
                readingHistoryRepository.getReadingHistoryList()
            }.onSuccess { responseBody ->
                _freePassCount.value = responseBody.freePassCount
                val containsPass = responseBody.freePassCount > 0
                _containsFreePass.postValue(containsPass)
                // Stored before the early return, so later refilters and removals still work on
                // the new data even when it is not shown.
                _allListData = responseBody.readingHistoryList
                // 無料パスを含む場合、残冊数の確認に失敗したら一覧を更新しない
                if (containsPass && !hasUserFreePassTotal()) {
                    return@onSuccess
                }
                setReadingHistoryList(_allListData)
            }.onFailure { error ->
                result = false
                LogUtil.e("Error Response, getReadingHistory: ${error.message}")
                _errorCode.postValue(
                    ErrorResultModel(
                        error.message ?: "",
                        error.cause?.message ?: ""
                    )
                )
            }
        }
        return result
    }

    fun getContainsFreePass(): Boolean {
        return containsFreePass.value ?: false
    }

    fun getRewardLimit(): Int {
        // 0 until a total has been posted, and also after a failed lookup.
        return freePassTotalModel.value?.rewardLimit ?: 0
    }

    fun getRemainCount(): Int {
        return freePassTotalModel.value?.remainCount ?: 0
    }

    /**
     * Posts the use-case result to _freePassTotalModel; on failure the converted API code and
     * message take priority over the raw exception text.
     */
    private suspend fun hasUserFreePassTotal(): Boolean {
        var response = true
        run {
            runCatching {
                _freePassTotalModel.postValue(
                    freePassUseCase.hasUserFreePassTotal()
                )
            }.onFailure { error ->
                LogUtil.e("Error Response, hasUserFreePassTotal: ${error.message}")
                response = false
                val errorModel = convertExceptionToAPIResultModel(error)
                _errorCode.postValue(
                    ErrorResultModel(
                        errorModel?.code ?: error.message ?: "",
                        errorModel?.message ?: error.cause?.message ?: ""
                    )
                )
            }
        }
        return response
    }

    fun clearReadingHistoryListData() {
        // Only the visible list is emptied; _allListData is kept, so filterReadingList shows the
        // rows again.
        _readingHistoryListData.postValue(ArrayList())
    }

    private fun setReadingHistoryList(list: List<ReadingHistory>) {
        // 絞り込みが有効な場合は、フィルタリングの結果表示
        if (readableFilter != ReadableFilter.OFF) {
            val filteredList = ArrayList<ReadingHistory>()
            var freePassCount = 0
            for (item in list) {
                if (item.readingHistoryType == 1) {
                    if (item.isChargeFree && item.completeChargeFreeFlg) {
                        if (item.freePassFlg) {
                            freePassCount++
                        }
                        filteredList.add(item)
                    }
                }
            }
            // Counted over the visible rows only, so a free pass hidden by the filter does not
            // count.
            _containsFreePass.postValue(freePassCount > 0)
            _readingHistoryListData.postValue(filteredList)
        } else {
            // Uses the stored total rather than a recount, because the whole list is shown.
            _containsFreePass.postValue(this.freePassCount > 0)
            _readingHistoryListData.postValue(list)
        }
    }

    /**
     * Drops cached rows whose titleId is in the list and recounts free passes. Example: four rows,
     * two of them removed, and one of the remaining two has freePassFlg, so freePassCount becomes
     * 1.
     */
    fun resetReadingHistoryList(list: Array<String>) {
        val remainList = ArrayList<ReadingHistory>()
        var freePassCount = 0
        for (item in _allListData) {
            if (!list.contains(item.titleId)) {
                if (item.freePassFlg) {
                    freePassCount++
                }
                remainList.add(item)
            }
        }
        // setValue updates at once and must run on the main thread, so the OFF branch of
        // setReadingHistoryList reads the new count; postValue would still hold the old one there.
        _freePassCount.setValue(freePassCount)
        _allListData = remainList.toList()
        setReadingHistoryList(_allListData)
    }

    fun postFavorite(titleId: String) {
        viewModelScope.launch {
            runCatching {
                favoriteRepository.postFavorite(
                    RequestFavoriteModel(titleId = titleId)
                )
            }.onSuccess {
                // Observers get true on success and false on failure, so they can react either
                // way.
                _isTitleFavorite.postValue(true)
            }.onFailure { error ->
                _isTitleFavorite.postValue(false)
                LogUtil.e("Error Response, postFavorite: ${error.message}")
                _errorCode.postValue(
                    ErrorResultModel(
                        error.message ?: "",
                        error.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * Sends the deletion to the server only; the cached list is trimmed separately by
     * resetReadingHistoryList.
     */
    fun deleteReadingHistory(list: Array<String>) {
        viewModelScope.launch {
            runCatching {
                readingHistoryRepository.deleteReadingHistoryList(
                    requestDeleteReadingHistoryModel = RequestDeleteReadingHistoryModel(
                        titleIdList = list
                    )
                )
            }.onSuccess {
                LogUtil.d("onSuccess")
                // Starts as false, so observers see true only after the server confirms the
                // deletion.
                _deleteReadingFlag.postValue(true)
            }.onFailure { error ->
                _deleteReadingFlag.postValue(false)
                LogUtil.e("Error Response, deleteReadingHistory: ${error.message}")
                _errorCode.postValue(
                    ErrorResultModel(
                        error.message ?: "",
                        error.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * Declared after postFavorite uses it, but lazy, so it is created on first access.
     */
    private val _isTitleFavorite: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val isTitleFavorite: LiveData<Boolean>
        get() = _isTitleFavorite
}
