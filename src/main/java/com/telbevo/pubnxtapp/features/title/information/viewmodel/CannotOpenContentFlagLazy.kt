package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.event.SingleEvent

/**
 * CannotOpenContentFlag for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val CannotOpenContentFlagLazy = object : Function0<MutableLiveData<SingleEvent<Boolean>>> {
  /**
   * Create a mutable liveData containing SingleEvent with Boolean(false) assigned to {@code _cannotOpenContentFlag}
   * Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing SingleEvent with Boolean(false) assigned to {@code _cannotOpenContentFlag}
   */
  override fun invoke(): MutableLiveData<SingleEvent<Boolean>> = MutableLiveData<SingleEvent<Boolean>>(
      SingleEvent(false)
  )
}
