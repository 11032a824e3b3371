/*
 * Creates a new, empty MutableLiveData for FreePassTotalModel on every call. Observers receive
 * nothing until a value arrives.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel

private object FreePassTotalModelInitializer : () -> MutableLiveData<FreePassTotalModel> {
    override fun invoke(): MutableLiveData<FreePassTotalModel> {
        return MutableLiveData()
    }
}
