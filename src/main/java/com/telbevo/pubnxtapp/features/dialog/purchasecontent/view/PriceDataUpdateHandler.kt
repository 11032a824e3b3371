/*
 * Reports REQUIRE_DATA_UPDATE through onAllDialogCloseCallback before closing the dialog, so
 * listeners hear about the update first.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

class PriceDataUpdateHandler(
    private val dialog: DuringChargeDialog
) : () -> Unit {

    override fun invoke() {
        // 全てのダイアログが閉じられたことを通知
        dialog.onAllDialogCloseCallback.invoke(DialogCloseState.REQUIRE_DATA_UPDATE)
        // ダイアログを閉じる
        dialog.closeDialog()
    }
}
