/*
 * Suspending action that starts a rental through the view model's rentalStory. It passes the
 * dialog's rental-specific completion and coin callbacks along with the shared login and
 * price-update callbacks.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import kotlinx.coroutines.CoroutineScope

class RentalContentAction(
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
