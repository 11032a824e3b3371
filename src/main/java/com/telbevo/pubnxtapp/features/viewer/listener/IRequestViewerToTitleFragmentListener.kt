/*
 * Receiver of viewer requests to open a title's volume list or its title info.
 */
package com.telbevo.pubnxtapp.features.viewer.listener

interface IRequestViewerToTitleFragmentListener {
    fun onRequestScreenTransactionToVolumeList(titleId: String, titleName: String?)
    fun onRequestScreenTransactionToTitleInfo(titleId: String, fromReadLater: Boolean)
}
