package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * titleInformationScrollTopFlag for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val TitleInformationScrollTopFlagLazy = object : Function0<MutableLiveData<Boolean>> {
  /**
   * Create MutableLiveData containing Boolean object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing Boolean object
   */
  override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
