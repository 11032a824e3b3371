/*
 * Creates a new, empty MutableLiveData for VolumePriceModel. Each invocation returns a distinct
 * instance with no value.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel

private object VolumePriceInfoDataInitializer : () -> MutableLiveData<VolumePriceModel> {
    override fun invoke(): MutableLiveData<VolumePriceModel> {
        return MutableLiveData()
    }
}
