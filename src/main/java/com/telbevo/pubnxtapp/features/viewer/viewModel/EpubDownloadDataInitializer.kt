/*
 * Creates an empty MutableLiveData holding a File. It has no value until one is posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import java.io.File

private object EpubDownloadDataInitializer : () -> MutableLiveData<File> {
    override fun invoke(): MutableLiveData<File> {
        return MutableLiveData()
    }
}
