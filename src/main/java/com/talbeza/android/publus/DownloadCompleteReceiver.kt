/*
 * Handles DownloadManager completion broadcasts for the one EPUB download held in downloadModel.
 * If the view model reports the license token as ready, the fragment processes the download at
 * once. Otherwise the download is parked in the fragment's pendingDownload for later handling.
 */
package com.talbeza.android.publus

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

class DownloadCompleteReceiver(
    private val downloadModel: EpubDownloadModel,
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the ID extra reads as -1, so it only matches if downloadId is also
        // -1.
        val recDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (recDownloadId == downloadModel.downloadId) {

            // Comparing with true makes a null value count as not ready.
            if (viewModel.isLicenseTokenReady.value == true) {
                // ライセンストークン取得済 → そのまま処理
                fragment.handleDownloadCompleted(downloadModel)
            } else {
                // Only one download is held here, so a later one overwrites an earlier one.
                fragment.pendingDownload = downloadModel
            }
        }
    }
}
