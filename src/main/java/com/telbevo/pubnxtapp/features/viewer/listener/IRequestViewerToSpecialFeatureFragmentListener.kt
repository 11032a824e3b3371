/*
 * Receiver of the viewer's request to switch to the special feature screen.
 */
package com.telbevo.pubnxtapp.features.viewer.listener

interface IRequestViewerToSpecialFeatureFragmentListener {
    fun onRequestScreenTransactionToSpecialFeature()
}
