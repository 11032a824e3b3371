/*
 * Creates an empty MutableLiveData holding a File. It has no value until one is posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * [MutableLiveData<File>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object EpubDownloadDataInitializer : () -> MutableLiveData<File> {
    /**
     * No value is set, so observers receive nothing until one is posted.
     */
    override fun invoke(): MutableLiveData<File> {
        return MutableLiveData()
    }
}
