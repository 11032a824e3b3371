/*
 * Callback that receives a downloaded volume file and opens it in the EPUB viewer. It does so only
 * when the file exists and the view model's volumeReadingInfoData holds a Response with data. It
 * then records an open-title analytics event, finishes a ColophonActivity host, hides the loading
 * dialog and starts EpubViewerActivity for the volume. After starting the viewer it runs the
 * offline check. If any precondition fails, nothing happens.
 */
package com.talbeza.android.publus

import android.content.Context
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel
import java.io.File

internal class OpenDownloadedVolumeHandler(
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment
) : (File) -> Unit {
    override fun invoke(file: File) {
        if (file.exists()) {
            // The as? cast gives null when the LiveData is empty or holds another type, and the
            // let block below is then skipped.
            val response =
                viewModel.volumeReadingInfoData.value as? Response<ReadingCheckResultVolumeModel>
            response?.data?.let {
                AnalyticsManager.openTitle(it.titleId, it.volumeNo, "")
                // When the hosting activity is ColophonActivity, it is finished before the viewer
                // starts.
                if (fragment.activity?.localClassName == ColophonActivity::class.java.name) {
                    fragment.activity?.finish()
                }
                LoadingProgressBarDialog.getInstance().hide()

                // The volume is opened as full, fixed-layout, non-sample VOLUME content. contentsId
                // is passed as the content id, volumeNo serves as both volume number and sequence,
                // and missing names or image URLs become empty strings.
                fragment.startActivity(
                    EpubViewerActivity.openContentIntent(
                        context = fragment.requireActivity(),
                        contentId = it.getContentsId(),
                        contentType = ContentType.FULL,
                        contentFormat = ContentFormat.FIXED_LAYOUT,
                        volumeName = it.titleVolumeName ?: "",
                        titleId = it.titleId,
                        vol_no = it.volumeNo,
                        story_no = null,
                        type = ContentsType.VOLUME,
                        seq = it.volumeNo,
                        isSample = false,
                        thumbnailUrl = it.imageUrl ?: "",
                    ), null
                )
                // The offline check runs only after the viewer start request has been issued.
                NetworkStatusManager(fragment.requireContext()).confirmOffline()
            }
        }
    }
}
