/*
 * A close-state callback that does nothing, for dialogs whose closing needs no follow-up.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState

object DialogCloseStateIgnoreCallback : (DialogCloseState) -> Unit {
    override fun invoke(it: DialogCloseState) {
    }
}
