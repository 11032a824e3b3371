/*
 * Factory returning a new, empty MutableLiveData holding the API Response wrapper around the
 * volume after-reading model, not the bare model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.viewer.model.VolumeAfterReadingModel

val volumeAfterReadingInfoInitializer: () -> MutableLiveData<Response<VolumeAfterReadingModel>> = { MutableLiveData() }
