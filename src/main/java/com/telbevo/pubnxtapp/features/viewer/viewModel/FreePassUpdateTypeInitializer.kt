/*
 * Creates a new, empty MutableLiveData for FreePassUpdateType on every call. Observers receive
 * nothing until a value arrives.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType

private object FreePassUpdateTypeInitializer : () -> MutableLiveData<FreePassUpdateType> {
    override fun invoke(): MutableLiveData<FreePassUpdateType> {
        return MutableLiveData()
    }
}
