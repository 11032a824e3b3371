/*
 * Creates a new, empty MutableLiveData for a Response wrapping ReadingCheckResultVolumeModel.
 * Nothing is delivered to observers until a value is set or posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel

private object VolumeReadingInfoDataInitializer : () -> MutableLiveData<Response<ReadingCheckResultVolumeModel>> {
    override fun invoke(): MutableLiveData<Response<ReadingCheckResultVolumeModel>> {
        return MutableLiveData()
    }
}
