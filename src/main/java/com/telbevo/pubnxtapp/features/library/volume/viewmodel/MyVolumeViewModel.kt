/*
 * Loads the user's volume list through the repository in pages and exposes it, along with errors
 * and title navigation targets, to the UI as LiveData. getUserVolume loads the first page and
 * replaces the kept list and total count. getUserVolumeRemain then fetches from an offset equal to
 * the list size, appends the result and reposts the whole list. isAllLoaded compares list size
 * with the total so callers know when to stop paging. The sort order is kept here and both loaders
 * default to it. Any failure is posted to errorCode as message and cause text, each empty when
 * absent.
 */
package com.telbevo.pubnxtapp.features.library.volume.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.const_.HttpParameterValueGetter
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UserVolumeOrderBy
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeListModel
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeModel
import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class MyVolumeViewModel @Inject constructor(
    private val myVolumeRepository: MyVolumeRepository
) : ViewModel() {

    private val values = HttpParameterValueGetter()

    private val funUserId get() = values.funUserId

    private val authToken get() = values.authToken

    private val telbevoId get() = values.telbeVoId

    /**
     * Holds the running first-page load so that a new call can cancel it; only getUserVolume sets
     * or cancels it.
     */
    private var getUserVolumeJob: Job? = null

    /**
     * Holds the running next-page load so that a new first-page load can cancel it.
     */
    private var getUserVolumeRemainJob: Job? = null

    private val _errorCode by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _userVolumeData by lazy {
        MutableLiveData<SingleEvent<UserVolumeModel>>()
    }
    val userVolumeData: LiveData<SingleEvent<UserVolumeModel>> = _userVolumeData

    /**
     * Total reported by the last successful response; it stays 0 until one arrives.
     */
    private var allVolumeCount: Int = 0

    var userVolumeList: MutableList<UserVolumeListModel> = mutableListOf()
        private set

    /**
     * For example, 20 kept of 20 total is true. It is also true before any load, since both values
     * start at 0.
     */
    val isAllLoaded get() = userVolumeList.size == allVolumeCount

    private val _navigationInfo by lazy {
        MutableLiveData<SingleEvent<NavigationInfo>>()
    }

    val navigationInfo: LiveData<SingleEvent<NavigationInfo>> = _navigationInfo

    /**
     * Starts as DESC and is changed only through switchUserVolumeOrderBy.
     */
    var orderBy: UserVolumeOrderBy = UserVolumeOrderBy.DESC
        private set

    /**
     * Only flips the stored order without reloading, so callers must call getUserVolume afterwards
     * to apply it.
     */
    fun switchUserVolumeOrderBy() {
        orderBy = when(orderBy){
            UserVolumeOrderBy.DESC -> UserVolumeOrderBy.ASC
            UserVolumeOrderBy.ASC -> UserVolumeOrderBy.DESC
        }
    }

    fun getUserVolume(orderBy: UserVolumeOrderBy = this.orderBy) {
        // Cancelling the earlier load stops a slower, older response from overwriting the result
        // of this newer request.
        getUserVolumeJob?.cancel()
        getUserVolumeRemainJob?.cancel()
        getUserVolumeJob = viewModelScope.launch {
            runCatching {
                // Called with false before every first-page fetch; a failure here skips the fetch
                // and goes to onFailure.
                myVolumeRepository.updateUserVolume(false)
                myVolumeRepository.getUserVolume(
                    orderBy = orderBy
                )
            }.onSuccess { userVolume ->
                _userVolumeData.postValue(SingleEvent(userVolume))
                // The new page replaces the kept list, so later remaining-page loads append to
                // this page.
                userVolumeList = userVolume.volList as MutableList<UserVolumeListModel>
                allVolumeCount = userVolume.volCount
            }.onFailure { e ->
                if (e is CancellationException) return@onFailure

                _errorCode.postValue(
                    ErrorResultModel(
                        code = e.message ?: "",
                        message = e.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * Fetches the next page at offset userVolumeList.size; for example, with 20 kept it asks from
     * offset 20, then appends the result.
     */
    fun getUserVolumeRemain(
        orderBy: UserVolumeOrderBy = this.orderBy
    ) {
        getUserVolumeRemainJob = viewModelScope.launch {
            runCatching {
                myVolumeRepository.getUserVolume(
                    orderBy = orderBy,
                    offset = userVolumeList.size
                )
            }.onSuccess { remainingUserVolume ->
                // リストを追加
                userVolumeList.addAll(remainingUserVolume.volList)
                // Refreshed from this response, so isAllLoaded uses the latest total.
                allVolumeCount = remainingUserVolume.volCount
                // 全件取得を反映したuserVolumeDataを作成
                val userVolumeData = UserVolumeModel(
                    volCount = remainingUserVolume.volCount,
                    syncFlg = remainingUserVolume.syncFlg,
                    volList = userVolumeList
                )
                // Posts the whole accumulated list, not only the new page, so observers always
                // receive one complete model.
                _userVolumeData.postValue(SingleEvent(userVolumeData))
            }.onFailure { e ->
                if (e is CancellationException) return@onFailure

                _errorCode.postValue(
                    ErrorResultModel(
                        code = e.message ?: "",
                        message = e.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * Fetches title detail only to choose which tab to open; the given TitleMiniModel is passed
     * through unchanged.
     */
    fun getNavigationInfo(titleId: String, titleMiniModel: TitleMiniModel) {
        viewModelScope.launch {
            runCatching {
                myVolumeRepository.getTitleDetail(titleId = titleId)
            }.onSuccess { titleDetail ->
                _navigationInfo.postValue(
                    SingleEvent(
                        NavigationInfo(
                            titleMiniModel = titleMiniModel,
                            tabSelectType = titleDetail.titleInformationTabSelectType
                        )
                    )
                )
            }.onFailure { error ->
                // Handle error
                _errorCode.postValue(
                    ErrorResultModel(
                        code = error.message ?: "",
                        message = error.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * Emitted once per successful lookup, pairing the title with the tab chosen from its detail.
     */
    data class NavigationInfo(
        val titleMiniModel: TitleMiniModel,
        val tabSelectType: TitleInformationTabSelectType
    )
}
