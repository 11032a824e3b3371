/*
 * Forwards whatever close state it receives, unchanged, to the dialog's onAllDialogCloseCallback.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

class PaidCompleteCloseHandler(
    private val dialog: DuringChargeDialog
) : (DialogCloseState) -> Unit {

    override fun invoke(p1: DialogCloseState) {
        // 購入ダイアログ含めすべて閉じられたことを通知
        dialog.onAllDialogCloseCallback.invoke(p1)
    }
}
