/*
 * Callback contract for requesting that a reboot-message dialog be shown.
 */
package com.telbevo.pubnxtapp.common.error.listener

interface IShowRebootMessageDialogListener {
    fun onRequestShowRebootMessageDialog()
}
