/*
 * Fetches epub contents for a volume by handing its title id, volume number and sample flag to
 * getEpub, returning that result directly.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel

/**
 * Unlike fetchDrmToken, the sample flag is passed as a Boolean, followed by fixed values 0 and 2.
 */
@Throws(Exception::class)
internal suspend fun EpubViewerViewModel.fetchEpub(
    volumeModel: ReadingCheckResultVolumeModel
): RealmEpubContentsModel? =
    getEpub(
        volumeModel.titleId,
        volumeModel.volumeNo,
        volumeModel.sampleFlg, 0, 2
    )
