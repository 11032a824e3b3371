/*
 * Creates a new, empty MutableLiveData of EpubDownloadModel. Each call yields its own instance,
 * with no value yet.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel

private object StoryEpubDownloadDataInitializer : () -> MutableLiveData<EpubDownloadModel> {
    override fun invoke(): MutableLiveData<EpubDownloadModel> {
        return MutableLiveData()
    }
}
