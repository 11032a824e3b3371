package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel

/**
 * StoryReadableState for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val StoryReadableStateLazy = object : Function0<MutableLiveData<Response<StoryReadableModel>>> {
  /**
   * Create MutableLiveData containing StoryReadableModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing StoryReadableModel object
   */
  override fun invoke(): MutableLiveData<Response<StoryReadableModel>> = MutableLiveData<Response<StoryReadableModel>>()
}
