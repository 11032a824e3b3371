/*
 * Loads the user's free coin history from the repository inside viewModelScope and exposes it as
 * read-only LiveData for the limited-time coin list screen. The first-page load replaces the list,
 * and the add call appends a later page to the current value. Both paths set the same end-of-data
 * flag on an empty page and post failures to a separate error LiveData.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.coin.history.limitedtime.repository.LimitedTimeCoinRepository
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.FreeCoinHistoryDetailModel
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * 期間限定BECOINリスト画面のViewModel
 *
 * @property limitedTimeCoinRepository 期間限定BECOINリスト画面で使用するリクエストレスポンスのクラス
 */
@HiltViewModel
class LimitedTimeCoinsViewModel @Inject constructor(
    private val limitedTimeCoinRepository: LimitedTimeCoinRepository
) : ViewModel() {
    /** 表示データの保持 */
    private val _limitedTimeCoinsListData: MutableLiveData<List<FreeCoinHistoryDetailModel>> by lazy {
        MutableLiveData()
    }

    val limitedTimeCoinsListData: LiveData<List<FreeCoinHistoryDetailModel>> =
        _limitedTimeCoinsListData

    /** エラーコードの保持 */
    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData()
    }

    val errorCode: LiveData<ErrorResultModel> = _errorCode

    /** APIから取得するデータがなくなった場合にtrueを代入 */
    var allLoaded: Boolean = false

    /**
     * 期間限定BECOINリストモデルを返す
     *
     * @return 期間限定BECOINリストモデル
     */
    fun getLimitedTimeCoins(): List<FreeCoinHistoryDetailModel> {
        // Returns the current list, or an empty one before any value has arrived, so appending
        // never starts from null.
        return limitedTimeCoinsListData.value ?: emptyList()
    }

    /**
     * 期間限定コイン購入履歴詳細一覧を取得
     *
     * @param limit リクエストする最大件数
     * @param offset リクエストするオフセット数
     */
    fun getLimitedTimeCoinsList(limit: Int = 100, offset: Int = 0) {
        viewModelScope.launch {
            runCatching {
                // Arguments go as offset then limit, the reverse of this method's parameter order;
                // the defaults fetch the first 100 entries.
                limitedTimeCoinRepository.getUserCoinFreeHistory(offset, limit)
            }.onSuccess { coinFreeHistoryResponse ->
                if (coinFreeHistoryResponse.freeCoinList.isEmpty()) {
                    // An empty page marks the end of the data; a non-empty first page clears the
                    // flag again.
                    allLoaded = true
                } else {
                    allLoaded = false
                }
                // postValue may be called off the main thread; this page replaces any earlier
                // list, even when it is empty.
                _limitedTimeCoinsListData.postValue(coinFreeHistoryResponse.freeCoinList)
            }.onFailure {
                LogUtil.e("Error Response, getUserCoinFreeHistory: ${it.message}")
                // A null message or cause message becomes an empty string, so ErrorResultModel
                // always gets two non-null values.
                _errorCode.postValue(
                    ErrorResultModel(
                        it.message ?: "",
                        it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * 期間限定コイン購入履歴詳細一覧を取得(追加分)
     *
     * @param limit リクエストする最大件数
     * @param offset リクエストするオフセット数
     */
    fun addLimitedTimeCoinsList(limit: Int = 100, offset: Int = 0) {
        viewModelScope.launch {
            runCatching {
                limitedTimeCoinRepository.getUserCoinFreeHistory(offset, limit)
            }.onSuccess { coinFreeHistoryResponse ->
                val mList = mutableListOf<FreeCoinHistoryDetailModel>()
                // Starts from a copy of the current list; for example, 100 shown rows plus a
                // 40-row page posts 140 rows.
                mList.addAll(getLimitedTimeCoins())
                if (coinFreeHistoryResponse.freeCoinList.isEmpty()) {
                    // On an empty page the unchanged existing rows are posted again and the end
                    // flag is set.
                    allLoaded = true
                } else {
                    coinFreeHistoryResponse.freeCoinList.forEach {
                        mList.add(it)
                    }
                }
                _limitedTimeCoinsListData.postValue(mList.toList())
            }.onFailure {
                LogUtil.e("Error Response, getUserCoinFreeHistory: ${it.message}")
                // Failures leave the displayed list untouched and report only through errorCode.
                _errorCode.postValue(
                    ErrorResultModel(
                        it.message ?: "",
                        it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    // APIから取得するデータがなくなった場合にtrueを返す
    fun isAllLoaded() = allLoaded
}
