/*
 * Fetches the user's coin total and refreshes the user's volumes, each in its own coroutine in
 * viewModelScope. Each call starts a new request. Coin results reach observers through
 * userCoinTotal. Failures of either call are only logged, so observers receive no value on error.
 */
package com.telbevo.pubnxtapp.features.dialog.completedpurchase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.coin.repository.CoinRepository
import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CompletedPurchaseViewModel @Inject constructor(
    private val epubViewerRepository: EpubViewerRepository
) : ViewModel() {

    /**
     * Although declared lazy, it is created during construction, because userCoinTotal below reads
     * it at initialisation.
     */
    private val _userCoinTotal: MutableLiveData<PossessedCoinsModel> by lazy {
        MutableLiveData<PossessedCoinsModel>()
    }
    val userCoinTotal: LiveData<PossessedCoinsModel> = _userCoinTotal

    /**
     * postValue delivers the result on the main thread, and a later result replaces an earlier one
     * for observers.
     */
    fun loadUserCoin() {
        // 通信を開始
        viewModelScope.launch {
            // runCatching sends any exception from getUserCoin to onFailure, so an error does not
            // reach viewModelScope.
            runCatching {
                val repository = CoinRepository()
                repository.getUserCoin()
            }.onSuccess { result ->
                _userCoinTotal.postValue(result)
            }.onFailure { t ->
                // エラーログのみ出力してエラー画面の表示などは行わない
                t.printStackTrace()
            }
        }
    }

    /**
     * Nothing is exposed to observers: success and failure are written to LogUtil only.
     */
    fun updateUserVolume() {
        viewModelScope.launch {
            runCatching {
                val repository = MyVolumeRepository()
                repository.updateUserVolume(false)
            }.onSuccess { result ->
                LogUtil.i("success, updateUserVolume: $result")
            }.onFailure { t ->
                // エラーログのみ出力してエラー画面の表示などは行わない
                LogUtil.e("Error Response, updateUserVolume: ${t.message}")
            }
        }
    }

}
