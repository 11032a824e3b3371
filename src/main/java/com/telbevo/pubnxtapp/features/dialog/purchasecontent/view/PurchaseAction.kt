/*
 * Starts a purchase through the view model with the dialog's purchase completion and coin
 * callbacks, plus the same login and price-update callbacks that RentalStoryAction passes.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.PurchaseContentViewModel

@Suppress("ktlint:standard:filename")
private class PurchaseAction(
    private val viewModel: PurchaseContentViewModel,
    private val dialog: PurchaseContentDialog
) {
    suspend operator fun invoke() {
        viewModel.purchase(
            callbackToPaid = dialog.onPaidComplete,
            callbackToRequired = dialog.onRequiredCoin,
            callbackToRequiredLogin = dialog.onRequiredLogin,
            callbackToUpdateData = dialog.onPriceDataUpdate
        )
    }
}
