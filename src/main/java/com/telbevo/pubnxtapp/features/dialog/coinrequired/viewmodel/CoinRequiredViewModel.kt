/*
 * Backs the dialog shown when coins run short: it takes the shortfall from the purchase result,
 * loads coin products covering it and the user's balance into LiveData, and checks whether a
 * chosen product may be bought. Each request runs in viewModelScope through processUseCase, which
 * posts its data from the callback, and any exception goes to _exception. getRequiredCoin needs
 * result and its data to be non-null.
 */
package com.telbevo.pubnxtapp.features.dialog.coinrequired.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.domain.model.request.GetNotEnoughCoinProductListRequestModel
import com.telbevo.pubnxtapp.domain.repository.CoinRepository
import com.telbevo.pubnxtapp.domain.repository.PurchaseCoinRepository
import com.telbevo.pubnxtapp.domain.repository.PurchaseCoinCheckRepository
import com.telbevo.pubnxtapp.domain.model.request.GetPurchaseCoinCheckRequestModel
import com.telbevo.pubnxtapp.domain.usecase.GetNotEnoughCoinProductListUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetPurchaseCoinCheckUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetUserCoinUseCase
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.GooglePlayProductCoinModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.viewModel.BaseViewModel

import kotlinx.coroutines.launch

class CoinRequiredViewModel(
    val contentValue: Int,
    val result: PurchaseResultModel?
) : BaseViewModel() {

    private val _coins = MutableLiveData<PossessedCoinsModel>()

    val coins: LiveData<PossessedCoinsModel>
        get() = _coins

    private val _productItem = MutableLiveData<List<GooglePlayProductCoinModel>>()

    val productItem: LiveData<List<GooglePlayProductCoinModel>>
        get() = _productItem

    /**
     * Plain field, not LiveData, so nothing is notified when it changes and callers must read
     * isCoinChecking directly.
     */
    private var _isCoinChecking: Boolean = false

    val isCoinChecking: Boolean
        get() = _isCoinChecking

    data class PurchaseCoinCheckResult(
        val availableFlg: Boolean,
        val productId: String
    )

    private val _purchaseCoinCheckResult: MutableLiveData<PurchaseCoinCheckResult> by lazy {
        MutableLiveData<PurchaseCoinCheckResult>()
    }

    val purchaseCoinCheckResult: LiveData<PurchaseCoinCheckResult> = _purchaseCoinCheckResult

    init {
        // Seeds an all-zero balance so observers get a value before the load completes.
        _coins.value = PossessedCoinsModel(0, 0, 0, 0)
    }

    /**
     * Throws NullPointerException when result or its data is null, which getContents relies on not
     * happening.
     */
    fun getRequiredCoin(): Int = result!!.data!!.requiredCoin

    // Loads the products covering the missing coins, then the user's coin balance
    fun getContents() {
        viewModelScope.launch {
            try {
                // The two loads run one after another, so the balance is requested only after the
                // product call returns, and a failure here skips the balance load.
                processUseCase(
                    GetNotEnoughCoinProductListUseCase(PurchaseCoinRepository()),
                    GetNotEnoughCoinProductListRequestModel(getRequiredCoin())
                ) { data ->
                    _productItem.postValue(data)
                }

                processUseCase(
                    GetUserCoinUseCase(CoinRepository())
                ) { data ->
                    _coins.postValue(data as PossessedCoinsModel)
                }
            } catch (e: Exception) {
                _exception.postValue(e)
            }
        }
    }

    fun getPurchaseCoinCheck(coin: Int, productId: String) {
        // Set before launch, so isCoinChecking is already true when this method returns.
        _isCoinChecking = true
        viewModelScope.launch {
            try {
                processUseCase(
                    GetPurchaseCoinCheckUseCase(PurchaseCoinCheckRepository()),
                    GetPurchaseCoinCheckRequestModel(coin)
                ) { data ->
                    _purchaseCoinCheckResult.postValue(PurchaseCoinCheckResult(data.availableFlg!!, productId))
                }
            } catch (e: Exception) {
                _exception.postValue(e)
            } finally {
                // Cleared in finally so a failed check never leaves the flag stuck at true.
                _isCoinChecking = false
            }
        }
    }
}
