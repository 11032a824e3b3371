/*
 * Creates a new, empty MutableLiveData for a Response wrapping ReadingCheckResultVolumeModel.
 * Nothing is delivered to observers until a value is set or posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel

/**
 * [MutableLiveData< Response< ReadingCheckResultVolumeModel>>] initializer to provide for us Delegation of implementation in Kotlin
 */
internal object VolumeReadingInfoDataInitializer :
    () -> MutableLiveData<Response<ReadingCheckResultVolumeModel>> {
    /**
     * Every call returns a separate instance, so no value is shared between holders built from
     * this object.
     */
    override fun invoke(): MutableLiveData<Response<ReadingCheckResultVolumeModel>> {
        return MutableLiveData()
    }
}
