/*
 * Each call creates a separate, empty MutableLiveData for a volume reading info model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.viewer.model.VolumeReadingInfoModel

val volumeReadingInfoInitializer: () -> MutableLiveData<VolumeReadingInfoModel> = { MutableLiveData() }
