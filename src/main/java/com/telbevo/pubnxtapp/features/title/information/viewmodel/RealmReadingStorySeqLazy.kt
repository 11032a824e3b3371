package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * RealmReadingStorySeq for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val RealmReadingStorySeqLazy = object : Function0<MutableLiveData<String>> {

  /**
   * Create MutableLiveData containing String object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing String object
   */
  override fun invoke(): MutableLiveData<String> = MutableLiveData<String>()
}
