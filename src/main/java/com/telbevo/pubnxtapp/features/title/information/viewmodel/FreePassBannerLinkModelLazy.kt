package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel

/**
 * FreePassBannerLinkModel for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val FreePassBannerLinkModelLazy = object : Function0<MutableLiveData<FreePassBannerLinkModel>> {
  /**
   * Create MutableLiveData containing FreePassBannerLinkModel object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing FreePassBannerLinkModel object
   */
  override fun invoke(): MutableLiveData<FreePassBannerLinkModel> = MutableLiveData<FreePassBannerLinkModel>()
}
