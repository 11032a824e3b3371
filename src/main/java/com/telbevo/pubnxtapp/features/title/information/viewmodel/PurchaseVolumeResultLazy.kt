package com.telbevo.pubnxtapp.features.title.information.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel

/**
 * PurchaseVolume for primitive delegate.
 */
@Suppress("TopLevelPropertyNaming")
internal val PurchaseVolumeResultLazy = object : Function0<MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>>> {
  /**
   * Create a mutable liveData containing SingleEvent with code purchase, assigned to {@code
   * _purchaseVolumeResult} Lazy after first accessing thereafter.
   *
   * @return mutable livedata containing code purchaseVolume
   */
  override fun invoke(): MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>> = MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>>()
}
