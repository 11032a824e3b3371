/*
 * Reports REQUIRE_DATA_UPDATE to the dialog's close callback and then calls closeDialog, so
 * listeners are told before the dialog closes.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

internal class PurchaseContentDialogOnPriceDataUpdate(private val dialog: PurchaseContentDialog) : () -> Unit {
    override fun invoke() {
        dialog.onAllDialogCloseCallback.invoke(DialogCloseState.REQUIRE_DATA_UPDATE)
        dialog.closeDialog()
    }
}
