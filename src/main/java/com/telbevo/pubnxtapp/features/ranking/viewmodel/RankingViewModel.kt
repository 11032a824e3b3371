/*
 * Loads ranking data for the UI. getRankingData starts a coroutine that calls the repository, then
 * posts the result to rankingListData or an ErrorResultModel to errorCode. Observers only see the
 * read-only LiveData views.
 */
package com.telbevo.pubnxtapp.features.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.ranking.model.RankingDataModel
import com.telbevo.pubnxtapp.features.ranking.repository.RankingRepository
import com.telbevo.pubnxtapp.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RankingViewModel @Inject constructor(
    private val rankingRepository: RankingRepository,
) : ViewModel() {
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode : LiveData<ErrorResultModel> = _errorCode

    private val _rankingListData by lazy { MutableLiveData<RankingDataModel>() }
    val rankingListData : LiveData<RankingDataModel> = _rankingListData

    /**
     * ランキングデータを取得する
     */
    fun getRankingData() {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {

            runCatching {
                rankingRepository.getRanking()
            }.onSuccess {
                _rankingListData.postValue(it)
            }.onFailure {
                LogUtil.e("Error Response, getRanking: ${it.message}")
                // A missing message or cause message becomes an empty string, so both fields are
                // always non-null.
                _errorCode.postValue(
                    ErrorResultModel(it.message?:"", it.cause?.message?:"")
                )
            }

        }
    }

}
