package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.title.volume.model.VolumeListDataModel

/**
 * TitleVolumeListDataModel for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val TitleVolumeListDataModelLazy = object : Function0<MutableLiveData<VolumeListDataModel>> {
  /**
   * Create MutableLiveData containing VolumeListDataModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing VolumeListDataModel object
   */
  override fun invoke(): MutableLiveData<VolumeListDataModel> = MutableLiveData<VolumeListDataModel>()
}
