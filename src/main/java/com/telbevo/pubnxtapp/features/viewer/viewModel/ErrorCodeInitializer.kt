/*
 * Returns a new, empty MutableLiveData for ErrorResultModel on every invocation, so separate
 * holders never share a value.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

/**
 * [MutableLiveData<ErrorResultModel>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object ErrorCodeInitializer : () -> MutableLiveData<ErrorResultModel> {
    /**
     * Each call returns a separate instance, so holders built from it never share error values.
     */
    override fun invoke(): MutableLiveData<ErrorResultModel> {
        return MutableLiveData()
    }
}
