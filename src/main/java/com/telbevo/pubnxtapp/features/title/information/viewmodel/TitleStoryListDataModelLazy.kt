package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel

/**
 * TitleStoryListDataModel for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val TitleStoryListDataModelLazy = object : Function0<MutableLiveData<StoryListDataModel>> {
  /**
   * Create MutableLiveData containing StoryListDataModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing StoryListDataModel object
   */
  override fun invoke(): MutableLiveData<StoryListDataModel> = MutableLiveData<StoryListDataModel>()
}
