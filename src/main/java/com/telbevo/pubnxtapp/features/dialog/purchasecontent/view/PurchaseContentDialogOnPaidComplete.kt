/*
 * Passes the paid-purchase close state unchanged to the owning dialog's onAllDialogCloseCallback,
 * with no handling of its own.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

internal class PurchaseContentDialogOnPaidComplete(private val dialog: PurchaseContentDialog) : (DialogCloseState) -> Unit {
    override fun invoke(state: DialogCloseState) {
        dialog.onAllDialogCloseCallback.invoke(state)
    }
}
