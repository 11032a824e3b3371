/*
 * Same logic as RequiredCoinCloseHandler: on PURCHASE only, it shows loading and requests
 * possessed coins from the dialog's view model. Any other state does nothing.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

class RequiredCoinForRentalCloseHandler(
    private val dialog: DuringChargeDialog
) : (DialogCloseState) -> Unit {

    override fun invoke(p1: DialogCloseState) {
        if (p1 == DialogCloseState.PURCHASE) {
            // ローディング開始
            dialog.setLoadingDialog(true)
            // 所持コインを取得
            dialog.viewModel.getPossessedCoins()
        }
    }
}
