/*
 * Acts as a no-argument function that returns a new MutableLiveData of File with no value set on
 * every call.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * [MutableLiveData<File>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object StoryEpubDownloadDataInitializer : () -> MutableLiveData<File> {
    /**
     * Each call gives a distinct instance.
     */
    override fun invoke(): MutableLiveData<File> {
        return MutableLiveData()
    }
}
