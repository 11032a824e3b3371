/*
 * Returns a new, empty MutableLiveData for EpubDownloadModel. It holds no value until one is set
 * or posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel

private object ReceiverIdInitializer : () -> MutableLiveData<EpubDownloadModel> {
    override fun invoke(): MutableLiveData<EpubDownloadModel> {
        return MutableLiveData()
    }
}
