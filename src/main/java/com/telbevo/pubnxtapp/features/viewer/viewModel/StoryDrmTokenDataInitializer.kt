/*
 * Acts as a no-argument function that returns a new, empty MutableLiveData of String on every
 * call.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

/**
 * [MutableLiveData<String>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object StoryDrmTokenDataInitializer : () -> MutableLiveData<String> {
    /**
     * The holder starts without a value.
     */
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
