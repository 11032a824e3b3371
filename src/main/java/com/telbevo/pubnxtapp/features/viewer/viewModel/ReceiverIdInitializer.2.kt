/*
 * Acts as a no-argument function that returns a new MutableLiveData of EpubDownloadModel, starting
 * with no value, on every invocation.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel

/**
 * [MutableLiveData<EpubDownloadModel>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object ReceiverIdInitializer : () -> MutableLiveData<EpubDownloadModel> {
    /**
     * Observers of the returned holder see nothing until a value is set or posted.
     */
    override fun invoke(): MutableLiveData<EpubDownloadModel> {
        return MutableLiveData()
    }
}
