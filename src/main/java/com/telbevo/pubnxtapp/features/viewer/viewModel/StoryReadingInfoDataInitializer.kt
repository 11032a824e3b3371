/*
 * Creates a new, empty MutableLiveData for a Response wrapping StoryReadableModel. Nothing is
 * delivered to observers until a value is set or posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

private object StoryReadingInfoDataInitializer : () -> MutableLiveData<Response<StoryReadableModel>> {
    override fun invoke(): MutableLiveData<Response<StoryReadableModel>> {
        return MutableLiveData()
    }
}
