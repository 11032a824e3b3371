/*
 * Returns a fresh, empty MutableLiveData of ErrorResultModel, which is a separate instance from
 * any other holder of that type.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

/**
 * [MutableLiveData<ErrorResultModel>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object FunApiErrorCodeInitializer : () -> MutableLiveData<ErrorResultModel> {
    /**
     * This has the same element type as ErrorCodeInitializer but is a separate object, so the two
     * can feed separate holders.
     */
    override fun invoke(): MutableLiveData<ErrorResultModel> {
        return MutableLiveData()
    }
}
