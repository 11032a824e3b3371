/*
 * Backs the coin purchase screen. Each public method launches a coroutine in viewModelScope, wraps
 * a repository or BillingManager call in runCatching, and posts the outcome to LiveData that the
 * UI observes. Failures from the coin, product-list and limit-check calls all go to the one shared
 * errorCode stream. The purchase query instead reports success or failure as a Boolean event.
 * isCoinChecking is raised before a limit check starts and lowered on either outcome, so callers
 * can read it while a check is in flight.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.coin.history.purchase.repository.PurchasedCoinsRepository
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.GooglePlayProductCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.repository.PurchaseCoinRepository
import com.telbevo.pubnxtapp.features.coin.repository.CoinRepository
import com.telbevo.pubnxtapp.features.googleplay.billing.manager.BillingManager
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseCoinViewModel @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {

    /**
     * Set to true synchronously, before the coroutine is launched, and cleared in both result
     * branches. Only this class can write it.
     */
    var isCoinChecking = false
        private set

    private val _errorCode: MutableLiveData<ErrorResultModel> by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode

    /**
     * Seeded eagerly with a zero-valued model, so observers get a value before loadUserCoin has
     * returned.
     */
    private val _coins: MutableLiveData<PossessedCoinsModel> = MutableLiveData<PossessedCoinsModel>().also {
        it.value = PossessedCoinsModel(0, 0, 0, 0)
    }
    val coins: LiveData<PossessedCoinsModel> get() = _coins

    private val _productItem: MutableLiveData<List<GooglePlayProductCoinModel>> by lazy {
        MutableLiveData<List<GooglePlayProductCoinModel>>()
    }
    val productItem: LiveData<List<GooglePlayProductCoinModel>> get() = _productItem

    private val _isCompleteQueryPurchases: MutableLiveData<SingleEvent<Boolean>> by lazy {
        MutableLiveData<SingleEvent<Boolean>>()
    }
    val isCompleteQueryPurchases: LiveData<SingleEvent<Boolean>> get() = _isCompleteQueryPurchases

    private val _purchaseCoinCheckResult: MutableLiveData<SingleEvent<PurchaseCoinCheckResult>> by lazy {
        MutableLiveData<SingleEvent<PurchaseCoinCheckResult>>()
    }
    val purchaseCoinCheckResult: LiveData<SingleEvent<PurchaseCoinCheckResult>> get() = _purchaseCoinCheckResult

    /**
     * Pairs the server's availability answer with the product id the caller passed in, so the
     * observer knows which product the answer applies to.
     */
    data class PurchaseCoinCheckResult(val availableFlg: Boolean, val productId: String)

    fun loadUserCoin() {
        viewModelScope.launch {
            // コイン情報をGET
            runCatching {
                CoinRepository().getUserCoin()
            }.onSuccess { result ->
                _coins.postValue(result)
            }.onFailure { error ->
                LogUtil.e("Error Response, getUseCoinTotal: ${error.message}")
                // A null message or a missing cause becomes an empty string, so ErrorResultModel
                // always receives non-null text.
                _errorCode.postValue(
                    ErrorResultModel(error.message ?: "", error.cause?.message ?: "")
                )
            }
        }
    }

    fun loadPurchaseCoinList() {
        viewModelScope.launch {
            // 課金コインリストを取得（商品の有効/無効情報のみ）
            runCatching {
                // The result is run through BillingManager before posting, so the list the
                // observer gets holds merged product models rather than the raw server list.
                PurchaseCoinRepository().getPurchaseCoinList()
            }.onSuccess { result ->
                // 商品の有効/無効情報とGooglePlayの商品情報とを連結させ、商品の情報が全て込みのリストを作成
                val productItemList = BillingManager.getProductItemListFromGooglePlay(result)
                // Adapterへ渡す最終的なリスト
                _productItem.postValue(productItemList)
            }.onFailure { error ->
                LogUtil.e("Error Response, getPurchaseCoinList: ${error.message}")
                _errorCode.postValue(
                    ErrorResultModel(error.message ?: "", error.cause?.message ?: "")
                )
            }
        }
    }

    // QueryPurchases
    fun queryPurchasesAsync() {
        viewModelScope.launch {
            runCatching {
                // Only whether this call throws matters, because its return value is dropped. A
                // failure becomes a false event and is never posted to errorCode.
                BillingManager.queryPurchasesAsync()
            }.onSuccess {
                _isCompleteQueryPurchases.postValue(SingleEvent(true))
            }.onFailure {
                _isCompleteQueryPurchases.postValue(SingleEvent(false))
            }
        }
    }

    // 購入コイン上限チェック
    fun getPurchaseCoinCheck(coin: Int, productId: String) {
        // コイン消費チェック中をONに
        isCoinChecking = true
        viewModelScope.launch {
            runCatching {
                // Only the coin count is sent to the repository. The product id never leaves this
                // method except inside the posted result.
                PurchasedCoinsRepository().getPurchaseCoinCheck(coin)
            }.onSuccess { result ->
                isCoinChecking = false
                val data = PurchaseCoinCheckResult(availableFlg = result.availableFlg!!, productId = productId)
                _purchaseCoinCheckResult.postValue(SingleEvent(data))
            }.onFailure { error ->
                isCoinChecking = false
                _errorCode.postValue(
                    ErrorResultModel(error.message ?: "", error.cause?.message ?: "")
                )
            }
        }
    }

}
