/*
 * Creates a new, empty MutableLiveData of EpubDownloadModel. Each call yields its own instance,
 * with no value yet.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel

/**
 * [MutableLiveData<EpubDownloadModel>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object StoryEpubDownloadDataInitializer : () -> MutableLiveData<EpubDownloadModel> {
    /**
     * Each call gives a distinct instance.
     */
    override fun invoke(): MutableLiveData<EpubDownloadModel> {
        return MutableLiveData()
    }
}
