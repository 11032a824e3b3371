/*
 * Suspending retry of a rental that makes the same rentalStory call with the same four dialog
 * callbacks as RentalContentAction, so a retried rental ends in the same handlers.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import kotlinx.coroutines.CoroutineScope

class RentalContentRetryAction(
    private val model: DuringChargeViewModel,
    private val dialog: DuringChargeDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.rentalStory(
            dialog.onPaidRentalComplete,
            dialog.onRequiredCoinForRental,
            dialog.onRequiredLogin,
            dialog.onPriceDataUpdate
        )
    }
}
