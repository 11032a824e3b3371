/*
 * Each call to invoke builds a new MutableLiveData whose value is already an empty campaign list,
 * so the object can serve wherever a Function0 initializer is expected.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.domain.model.CampaignModel

/**
 * Campaign list for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val CampaignListLazy = object : Function0<MutableLiveData<List<CampaignModel>>> {
  /**
   * Create MutableLiveData containing campaign list object Lazy after first accessing thereafter.
   *
   * @return Retrieved MutableLiveData containing campaign list object
   */
  override fun invoke(): MutableLiveData<List<CampaignModel>> = MutableLiveData<List<CampaignModel>>().also {
      // Seeding an empty list means readers see an empty list instead of null before any campaigns
      // arrive. Because this assigns value, invoke must run on the main thread.
      it.value = emptyList<CampaignModel>()
  }
}
