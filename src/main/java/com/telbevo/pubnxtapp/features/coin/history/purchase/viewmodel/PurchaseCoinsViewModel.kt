/*
 * Loads a user's paid coin history through PurchasedCoinsRepository and exposes it to the UI as
 * LiveData. getPurchaseCoinsList replaces the list with one page, and addPurchaseCoinsList appends
 * the next page to the list already held, so paging should start with the former. Both run in
 * viewModelScope and post either the list or an ErrorResultModel. An empty page sets a flag that
 * isAllLoaded reports.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PaidCoinHistoryDetailModel
import com.telbevo.pubnxtapp.features.coin.history.purchase.repository.PurchasedCoinsRepository
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseCoinsViewModel @Inject constructor(
    private val purchasedCoinsRepository: PurchasedCoinsRepository
) : ViewModel() {

    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    // 購入済みコイン情報
    private val _purchaseCoinsListData: MutableLiveData<List<PaidCoinHistoryDetailModel>> by lazy { MutableLiveData<List<PaidCoinHistoryDetailModel>>() }
    val purchaseCoinsListData: LiveData<List<PaidCoinHistoryDetailModel>> = _purchaseCoinsListData

    /**
     * Set to true once any request returns an empty page; a non-empty first page clears it
     * again.
     */
    var allLoaded = false
    /**
     * Returns the current list, or an empty list before anything has been posted;
     * addPurchaseCoinsList builds on this.
     */
    fun getPurchaseCoins() = purchaseCoinsListData.value ?: listOf()

    /**
     * 購入済みのコイン情報を取得
     */
    fun getPurchaseCoinsList(limit: Int = 100, offset: Int = 0) {
        viewModelScope.launch {
            runCatching {
                // The repository takes offset before limit, so the defaults ask for 100 entries
                // starting at offset 0.
                purchasedCoinsRepository.getUserCoinPaidHistory(offset, limit)
            }.onSuccess {
                allLoaded = it.paidCoinList.isEmpty()
                _purchaseCoinsListData.postValue(it.paidCoinList)
            }.onFailure {
                LogUtil.e("Error Response, getUserCoinPaidHistory: ${it.message}")
                // Maps the exception message to resultCode and its cause's message to
                // errorMessage, using empty strings when either is missing.
                _errorCode.postValue(
                    ErrorResultModel(
                        code = it.message ?: "",
                        message = it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * 購入済みのコイン情報を取得し、既存のリストに追加
     */
    fun addPurchaseCoinsList(limit: Int = 100, offset: Int = 0) {
        viewModelScope.launch {
            runCatching {
                purchasedCoinsRepository.getUserCoinPaidHistory(offset, limit)
            }.onSuccess { model ->
                val tmpList = ArrayList<PaidCoinHistoryDetailModel>()
                // Copies the held entries and then appends the new page, e.g. 100 held plus 40
                // fetched posts a new 140-entry list.
                tmpList.addAll(getPurchaseCoins())
                if (model.paidCoinList.isEmpty()) {
                    allLoaded = true
                } else {
                    model.paidCoinList.forEach {
                        tmpList.add(it)
                    }
                }
                _purchaseCoinsListData.postValue(tmpList.toList())
            }.onFailure {
                LogUtil.e("Error Response, getUserCoinPaidHistory: ${it.message}")
                _errorCode.postValue(
                    ErrorResultModel(
                        code = it.message ?: "",
                        message = it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    fun isAllLoaded(): Boolean {
        return allLoaded
    }
}
