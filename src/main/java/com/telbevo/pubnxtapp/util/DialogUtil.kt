/*
 * True only when a non-null dialog is currently showing.
 */
package com.telbevo.pubnxtapp.util

import androidx.appcompat.app.AlertDialog

fun isAlertDialogShowing(dialog: AlertDialog?): Boolean {
    return dialog?.isShowing ?: false
}
