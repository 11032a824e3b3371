/*
 * The login-completed dialog's default close callback; it does nothing.
 */
package com.telbevo.pubnxtapp.features.dialog.view

internal object CompletedLoginDialogOnCloseCallback : () -> Unit {
    override fun invoke() {
    }
}
