/*
 * A stateless singleton for places that need a DialogCloseState callback but no reaction.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

@Suppress("ktlint:standard:filename")
private object AllDialogCloseCallback : Function1<DialogCloseState, Unit> {
    // Default callback: ignores the close state.
    override fun invoke(it: DialogCloseState) {}
}
