/*
 * Acts as a no-argument function that returns a new MutableLiveData of DRMTokenResultModel,
 * starting with no value, on every call.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.viewer.model.DRMTokenResultModel

/**
 * [MutableLiveData<DRMTokenResultModel>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object VolumeDrmInfoDataInitializer : () -> MutableLiveData<DRMTokenResultModel> {
    /**
     * Each call gives a distinct instance.
     */
    override fun invoke(): MutableLiveData<DRMTokenResultModel> {
        return MutableLiveData()
    }
}
