/*
 * Passes a purchase result event's handling to a fresh PurchaseResultCallback bound to the same
 * view model and fragment, so all per-code logic lives in that callback rather than here.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

class SingleEventCallback(
        private val readerViewModel: EpubReaderViewModel,
        private val epubCheckFragment: EpubCheckFragment
) : (SingleEvent<PurchaseResultModel.PurchaseResultCode>) -> Unit {
    override fun invoke(it: SingleEvent<PurchaseResultModel.PurchaseResultCode>) {
        it.handle(PurchaseResultCallback(readerViewModel, epubCheckFragment))
    }
}
