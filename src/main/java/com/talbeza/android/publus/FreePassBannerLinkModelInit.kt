/*
 * Factory returning a new, empty MutableLiveData for the free-pass banner link model.
 */
package com.talbeza.android.publus

import androidx.lifecycle.MutableLiveData
import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel

val freePassBannerLinkModelInitializer: () -> MutableLiveData<FreePassBannerLinkModel> = { MutableLiveData() }
