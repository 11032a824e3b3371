/*
 * Forwards the received close state unchanged to onAllDialogCloseCallback, doing exactly what
 * PaidCompleteCloseHandler does.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

class PaidRentalCompleteCloseHandler(
    private val dialog: DuringChargeDialog
) : (DialogCloseState) -> Unit {

    override fun invoke(p1: DialogCloseState) {
        // 購入ダイアログ含めすべて閉じられたことを通知
        dialog.onAllDialogCloseCallback.invoke(p1)
    }
}
