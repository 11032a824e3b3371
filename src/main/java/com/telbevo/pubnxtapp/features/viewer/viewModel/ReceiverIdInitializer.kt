/*
 * Returns a new, empty MutableLiveData for EpubDownloadModel. It holds no value until one is set
 * or posted.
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
