/*
 * Global holder that forwards the special-feature request to the registered listener; with none
 * set, nothing happens.
 */
package com.telbevo.pubnxtapp.features.viewer.listener

object RequestViewerToSpecialFeatureFragmentListenerCallback {
    var callback: IRequestViewerToSpecialFeatureFragmentListener? = null
    fun notifyRequestScreenTransactionToSpecialFeature() {
        callback?.apply { onRequestScreenTransactionToSpecialFeature() }
    }
}
