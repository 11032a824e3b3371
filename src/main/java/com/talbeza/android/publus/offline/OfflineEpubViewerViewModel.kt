/*
 * Exposes a read-only toolbar flag while keeping the mutable LiveData private, so
 * showViewerToolBar, which only posts true, is its sole writer.
 */
package com.talbeza.android.publus.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OfflineEpubViewerViewModel @Inject constructor() : ViewModel() {
    private val _toolBarShowFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val toolBarShowFlag: LiveData<Boolean> = _toolBarShowFlag

    fun showViewerToolBar() {
        _toolBarShowFlag.postValue(true)
    }
}
