/*
 * Creates an empty MutableLiveData of Int, with no initial value.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

private object StoryPriceInfoDataInitializer : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
