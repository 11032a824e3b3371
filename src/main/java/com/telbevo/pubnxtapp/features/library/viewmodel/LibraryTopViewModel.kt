/*
 * Relays library UI state between callers and observers as LiveData: read-history menu type, check
 * state, menu visibility, edit-mode close, errors and favorite refresh requests. Each signal pairs
 * a private mutable holder with a read-only public view, so only this class's methods can change
 * values. The update and send methods use postValue, so they can be called from any thread and
 * observers receive the value later on the main thread. requestFavoriteUpdated assigns value
 * directly, so it must run on the main thread.
 */
package com.telbevo.pubnxtapp.features.library.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telbevo.pubnxtapp.common.enums.ReadHistoryMenuType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class LibraryTopViewModel @Inject constructor(
    private val myVolumeRepository: MyVolumeRepository
) : ViewModel(){

    private val _readHistoryMenuStatus by lazy { MutableLiveData<Int>() }
    val readHistoryMenuStatus: LiveData<Int> = _readHistoryMenuStatus

    private val _readHistoryCheckStatus by lazy { MutableLiveData<Boolean>() }
    val readHistoryCheckStatus: LiveData<Boolean> = _readHistoryCheckStatus

    private val _readHistoryMenu by lazy { MutableLiveData<Boolean>() }
    val readHistoryMenu: LiveData<Boolean> = _readHistoryMenu

    private val _readHistoryEditModeClose by lazy { MutableLiveData<Boolean>() }
    val readHistoryEditModeClose: LiveData<Boolean> = _readHistoryEditModeClose

    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _favoriteUpdateRequest = MutableLiveData<Unit>()
    val favoriteUpdateRequest: LiveData<Unit>
        get() = _favoriteUpdateRequest

    fun updateMenuStatus(type : ReadHistoryMenuType) {
        // Posts the enum's int value rather than the enum, so observers of readHistoryMenuStatus
        // receive an Int.
        _readHistoryMenuStatus.postValue(type.value)
    }

    fun updateCheckStatus(isClick: Boolean?) {
        _readHistoryCheckStatus.postValue(isClick)
    }

    fun sendShowMenuFlag(result: Boolean) {
        _readHistoryMenu.postValue(result)
    }

    fun sendShowReadHistoryEditModeCloseFlag(result: Boolean) {
        _readHistoryEditModeClose.postValue(result)
    }

    fun requestFavoriteUpdated() {
        _favoriteUpdateRequest.value = Unit
    }
}
