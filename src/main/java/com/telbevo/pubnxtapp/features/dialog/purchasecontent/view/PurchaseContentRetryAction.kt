/*
 * Suspending retry of a purchase that makes the same purchase call with the same four dialog
 * callbacks as PurchaseContentAction, so a retry reports its results through identical paths.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import kotlinx.coroutines.CoroutineScope

class PurchaseContentRetryAction(
    private val model: DuringChargeViewModel,
    private val dialog: DuringChargeDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.purchase(
            dialog.onPaidComplete,
            dialog.onRequiredCoin,
            dialog.onRequiredLogin,
            dialog.onPriceDataUpdate
        )
    }
}
