/*
 * Zero-argument callback that closes the given dialog when invoked.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

class CloseDialogAction(
    private val dialog: DuringChargeDialog
) : () -> Unit {
    override fun invoke() {
        dialog.closeDialog()
    }
}
