/*
 * Process-wide single slot holding one listener. Assigning callback replaces the earlier one, and
 * notifications are dropped while it is null.
 */
package com.telbevo.pubnxtapp.features.viewer.listener

object IRequestViewerToColophonListenerCallback {
    var callback: IRequestViewerToColophonListener? = null
    fun notifyRequestScreenTransactionMove(titleId: String, titleName: String?) {
        callback?.apply { onRequestScreenTransactionMove(titleId, titleName) }
    }
    fun notifyRequestScreenTransactionBack() {
        callback?.apply { onRequestScreenTransactionBack() }
    }
}
