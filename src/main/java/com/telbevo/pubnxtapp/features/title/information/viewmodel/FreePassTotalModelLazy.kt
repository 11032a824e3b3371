package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel

/**
 * FreePassTotalModel for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val FreePassTotalModelLazy = object : Function0<MutableLiveData<FreePassTotalModel>> {
  /**
   * Create MutableLiveData containing FreePassTotalModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing FreePassTotalModel object
   */
  override fun invoke(): MutableLiveData<FreePassTotalModel> = MutableLiveData<FreePassTotalModel>()
}
