/*
 * Factory returning a new, empty MutableLiveData holding a display title volume info model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.title.volume.model.DisplayTitleVolumeInfoModel

val requestFinishActivityFlagInitializer: () -> MutableLiveData<DisplayTitleVolumeInfoModel> =
    { MutableLiveData() }
