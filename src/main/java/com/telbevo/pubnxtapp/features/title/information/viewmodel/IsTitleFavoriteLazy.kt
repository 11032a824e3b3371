package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * isTitleFavorite for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val IsTitleFavoriteLazy = object : Function0<MutableLiveData<Boolean>> {
  /**
   * Create MutableLiveData containing booleans object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing booleans object
   */
  override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
