package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel

/**
 * Error code for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val ErrorCodeLazy = object : Function0<MutableLiveData<ErrorResultModel>> {
  /**
   * Create MutableLiveData containing errorResultModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing errorResultModel object
   */
  override fun invoke(): MutableLiveData<ErrorResultModel> = MutableLiveData<ErrorResultModel>()
}
