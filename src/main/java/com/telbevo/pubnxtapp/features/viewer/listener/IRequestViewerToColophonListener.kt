/*
 * Receiver of viewer requests to move to a title or go back; titleName may be null.
 */
package com.telbevo.pubnxtapp.features.viewer.listener

interface IRequestViewerToColophonListener {
    fun onRequestScreenTransactionMove(titleId: String, titleName: String?)
    fun onRequestScreenTransactionBack()
}
