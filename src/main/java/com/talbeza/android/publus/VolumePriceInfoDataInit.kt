/*
 * Factory returning a new, empty MutableLiveData for the volume price model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel

val volumePriceInfoDataInitializer: () -> MutableLiveData<VolumePriceModel> = { MutableLiveData() }
