/*
 * The data-reload dialog's default close callback; it ignores the state it receives.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState

internal object DataReloadDialogOnCloseCallback : (DialogCloseState) -> Unit {
    override fun invoke(state: DialogCloseState) {
    }
}
