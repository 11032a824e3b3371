/*
 * Creates an empty MutableLiveData for a SingleEvent wrapping a purchase result code. Unlike the
 * cannot-open flag, it starts with no event.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel

private object PurchaseVolumeResultInitializer :
    () -> MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>> {
    override fun invoke(): MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>> {
        return MutableLiveData()
    }
}
