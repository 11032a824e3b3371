/*
 * Callback that closes the dialog; MovieCmUpdateAction passes it to postMovieCmUpdate.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

class CloseDialogAfterErrorAction(
    private val dialog: DuringChargeDialog
) : () -> Unit {
    override fun invoke() {
        dialog.closeDialog()
    }
}
