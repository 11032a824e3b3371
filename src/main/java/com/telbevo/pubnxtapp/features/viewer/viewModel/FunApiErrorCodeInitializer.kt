/*
 * Returns a fresh, empty MutableLiveData of ErrorResultModel, which is a separate instance from
 * any other holder of that type.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

private object FunApiErrorCodeInitializer : () -> MutableLiveData<ErrorResultModel> {
    override fun invoke(): MutableLiveData<ErrorResultModel> {
        return MutableLiveData()
    }
}
