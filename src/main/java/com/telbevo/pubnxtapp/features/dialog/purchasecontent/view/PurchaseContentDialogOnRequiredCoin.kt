/*
 * Reacts to the required-coin dialog closing. Only PURCHASE shows the loading indicator and asks
 * the view model for the possessed coin count through getPossessedCoins. Every other state is
 * ignored.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

internal class PurchaseContentDialogOnRequiredCoin(private val dialog: PurchaseContentDialog) : (DialogCloseState) -> Unit {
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
