package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel

/**
 * RealmVolumeInfoMap for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val RealmVolumeInfoMapLazy = object : Function0<MutableLiveData<Map<String, RealmVolumeModel>>> {
  /**
   * Create MutableLiveData containing Map<String, RealmVolumeModel> object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing Map<String, RealmVolumeModel> object
   */
  override fun invoke(): MutableLiveData<Map<String, RealmVolumeModel>> =
      MutableLiveData<Map<String, RealmVolumeModel>>()
}
