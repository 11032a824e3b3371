/*
 * Suspending action that starts a purchase by handing the dialog's callbacks to the view model's
 * purchase, in this order: completion, too few coins, login required and price update.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import kotlinx.coroutines.CoroutineScope

class PurchaseContentAction(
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
