/*
 * Returns a new, empty MutableLiveData for ErrorResultModel on every invocation, so separate
 * holders never share a value.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

private object ErrorCodeInitializer : () -> MutableLiveData<ErrorResultModel> {
    override fun invoke(): MutableLiveData<ErrorResultModel> {
        return MutableLiveData()
    }
}
