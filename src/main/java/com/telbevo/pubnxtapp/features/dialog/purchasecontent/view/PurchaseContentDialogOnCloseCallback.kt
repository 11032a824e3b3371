/*
 * A close callback that ignores whichever DialogCloseState it receives.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

internal object PurchaseContentDialogOnCloseCallback : (DialogCloseState) -> Unit {
    override fun invoke(state: DialogCloseState) {
    }
}
