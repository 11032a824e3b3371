/*
 * Holds one process-wide listener and forwards reboot-dialog requests to it; does nothing while no
 * listener is set.
 */
package com.telbevo.pubnxtapp.common.error.listener

object ShowRebootMessageDialogCallBack {
    var callback: IShowRebootMessageDialogListener? = null

    fun notifyShowRebootMessageDialog() {
        callback?.onRequestShowRebootMessageDialog()
    }
}
