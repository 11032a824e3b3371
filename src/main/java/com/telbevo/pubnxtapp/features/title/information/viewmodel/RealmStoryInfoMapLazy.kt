package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel

/**
 * RealmStoryInfoMap for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val RealmStoryInfoMapLazy = object : Function0<MutableLiveData<Map<String, RealmStoryModel>>> {
  /**
   * Create MutableLiveData containing Map<String, RealmStoryModel> object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing Map<String, RealmStoryModel> object
   */
  override fun invoke(): MutableLiveData<Map<String, RealmStoryModel>> =
      MutableLiveData<Map<String, RealmStoryModel>>()
}
