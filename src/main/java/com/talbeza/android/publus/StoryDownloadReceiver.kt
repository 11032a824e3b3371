/*
 * Handles DownloadManager completion broadcasts for the single download held in downloadModel. For
 * a matching broadcast with cached story info, it moves the downloaded file into story storage in
 * a coroutine. The file is named after the story's EPUB file ID. Other broadcasts, or a missing
 * cached response, do nothing.
 */
package com.talbeza.android.publus

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel
import kotlinx.coroutines.launch

class StoryDownloadReceiver(
    private val downloadModel: EpubDownloadModel,
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing ID extra reads as -1.
        val recDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (recDownloadId == downloadModel.downloadId) {
            val response =
                viewModel.storyReadingInfoData.value as? Response<StoryReadableModel>
            response?.let {
                // onReceive returns without waiting, and the move runs on viewModelScope, so it is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.epubFileMoveToForStory(
                        downloadModel.file,
                        fragment.requireContext(),
                        "${it.data!!.getEpubFileId}.epub.dcf"
                    )
                }
            }
        }
    }
}
