/*
 * Factory returning a new, empty MutableLiveData for the charge-completed check response model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.features.purchase.model.ChargeCompletedCheckResponseModel

val chargeStateAndPriceInitializer: () -> MutableLiveData<ChargeCompletedCheckResponseModel> =
    { MutableLiveData() }
