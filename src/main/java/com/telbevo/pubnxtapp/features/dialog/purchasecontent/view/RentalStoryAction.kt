/*
 * Starts a story rental through the view model, passing the dialog's rental-specific completion
 * and coin callbacks along with its shared login and price-update callbacks, and suspends until
 * rentalStory returns.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.PurchaseContentViewModel

@Suppress("ktlint:standard:filename")
private class RentalStoryAction(
    private val viewModel: PurchaseContentViewModel,
    private val dialog: PurchaseContentDialog
) {
    suspend operator fun invoke() {
        viewModel.rentalStory(
            callbackToPaid = dialog.onPaidRentalComplete,
            callbackToRequired = dialog.onRequiredCoinForRental,
            callbackToRequiredLogin = dialog.onRequiredLogin,
            callbackToUpdateData = dialog.onPriceDataUpdate
        )
    }
}
