/*
 * Creates an empty MutableLiveData of String, with no initial value.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

private object StoryDrmTokenResultInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
