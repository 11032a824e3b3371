package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType

/**
 * FreePassUpdateType for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val FreePassUpdateTypeLazy = object : Function0<MutableLiveData<FreePassUpdateType>> {
  /**
   * Create MutableLiveData containing FreePassUpdateType object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing FreePassUpdateType object
   */
  override fun invoke(): MutableLiveData<FreePassUpdateType> = MutableLiveData<FreePassUpdateType>()
}
