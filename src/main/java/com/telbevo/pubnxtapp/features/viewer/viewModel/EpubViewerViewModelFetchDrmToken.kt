/*
 * Requests a DRM token for a volume by passing its title id and volume number to getDrmToken.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel

@Throws(Exception::class)
internal suspend fun EpubViewerViewModel.fetchDrmToken(
    volumeModel: ReadingCheckResultVolumeModel
) {
    // The sample flag becomes 1 when true and 0 when false, followed by a fixed 0; errors
    // propagate to the caller.
    getDrmToken(
        volumeModel.titleId,
        volumeModel.volumeNo,
        if (volumeModel.sampleFlg) 1 else 0, 0
    )
}
