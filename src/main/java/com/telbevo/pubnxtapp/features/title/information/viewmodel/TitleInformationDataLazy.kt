package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel

/**
 * TitleInformationData for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val TitleInformationDataLazy = object : Function0<MutableLiveData<StoryDetailModel>> {
  /**
   * Create MutableLiveData containing StoryDetailModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing StoryDetailModel object
   */
  override fun invoke(): MutableLiveData<StoryDetailModel> = MutableLiveData<StoryDetailModel>()
}
