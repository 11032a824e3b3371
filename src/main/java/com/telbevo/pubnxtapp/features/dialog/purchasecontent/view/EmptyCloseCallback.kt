/*
 * Does nothing with any DialogCloseState; serves as a no-op close handler.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

object EmptyCloseCallback : (DialogCloseState) -> Unit {
    override fun invoke(p1: DialogCloseState) { /* No-Process */ }
}
