/*
 * The rental counterpart of the required-coin handler, with identical behaviour. Only PURCHASE
 * turns on the loading indicator and calls getPossessedCoins on the dialog's view model. Every
 * other state is ignored.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

internal class PurchaseContentDialogOnRequiredCoinForRental(private val dialog: PurchaseContentDialog) : (DialogCloseState) -> Unit {
    override fun invoke(state: DialogCloseState) {
        when (state) {
            DialogCloseState.PURCHASE -> {
                // コインを有料購入するためにコイン所持数API実行
                dialog.setLoadingDialog(true)
                dialog.viewModel.getPossessedCoins()
            }

            else -> {
            }
        }
    }
}
