package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel

/**
 * Recommend for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val RecommendLazy = object : Function0<MutableLiveData<RecommendGenreListModel>> {
  /**
   * Create MutableLiveData containing recommended genre list object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing recommended genre list object
   */
  override fun invoke(): MutableLiveData<RecommendGenreListModel> = MutableLiveData<RecommendGenreListModel>()
}
