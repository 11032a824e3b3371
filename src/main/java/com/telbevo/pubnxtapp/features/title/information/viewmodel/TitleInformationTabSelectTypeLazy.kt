package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * _titleInformationTabSelectType for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val TitleInformationTabSelectTypeLazy = object : Function0<MutableLiveData<Int>> {
  /**
   * Create MutableLiveData containing Int object assigned to _titleInformationTabSelectType Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing Int object assigned to _titleInformationTabSelectType
   */
  override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>()
}
