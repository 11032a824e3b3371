/*
 * Close callback that ignores every DialogCloseState it receives.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

object EmptyAllDialogCloseCallback : (DialogCloseState) -> Unit {
    override fun invoke(p1: DialogCloseState) { /* No-Process */
    }
}
