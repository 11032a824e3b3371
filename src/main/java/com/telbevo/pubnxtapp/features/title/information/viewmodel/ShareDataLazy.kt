package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel

/**
 * Share data for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val ShareDataLazy = object : Function0<MutableLiveData<TitleShareDataResponseModel>> {
  /**
   * Create MutableLiveData containing TitleShareDataResponseModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing TitleShareDataResponseModel object
   */
  override fun invoke(): MutableLiveData<TitleShareDataResponseModel> = MutableLiveData<TitleShareDataResponseModel>()
}
