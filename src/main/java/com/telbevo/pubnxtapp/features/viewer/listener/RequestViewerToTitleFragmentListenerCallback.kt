/*
 * Global single-slot relay for the viewer's title requests. Each notify method passes its
 * arguments unchanged to the currently assigned listener, and does nothing while callback is null.
 */
package com.telbevo.pubnxtapp.features.viewer.listener

object RequestViewerToTitleFragmentListenerCallback {
    var callback: IRequestViewerToTitleFragmentListener? = null
    fun notifyRequestScreenTransactionToVolumeList(titleId: String, titleName: String?) {
        callback?.apply { onRequestScreenTransactionToVolumeList(titleId, titleName) }
    }
    fun notifyRequestScreenTransactionToTitleInfo(titleId: String, fromReadLater: Boolean) {
        callback?.apply { onRequestScreenTransactionToTitleInfo(titleId, fromReadLater) }
    }
}
