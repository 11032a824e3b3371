/*
 * Acts only on a PURCHASE close state: it turns loading on and asks the view model for possessed
 * coins. Every other state is ignored.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

class RequiredCoinCloseHandler(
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
