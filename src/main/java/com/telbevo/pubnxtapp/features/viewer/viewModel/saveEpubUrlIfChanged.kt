/*
 * Updates the stored EPUB URL for a volume only when the saved value differs from objectUrl.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository

/**
 * 保存済みのEPUBコンテンツURLと異なる場合のみURLを設定し直す
 */
internal suspend fun saveEpubUrlIfChanged(
    titleId: String,
    volumeNo: String,
    sampleFlg: Boolean,
    objectUrl: String,
) {
    val volumeUrl =
        RealmEpubContentsRepository().getEpubContentsUrlByVolume(titleId, volumeNo, sampleFlg.toString())

    if (volumeUrl != objectUrl) {
        // The key joins the three values with no separator: for example, titleId "T1", volumeNo
        // "3" and sampleFlg true give "T13true".
        RealmEpubContentsRepository().setEpubUrl("$titleId$volumeNo$sampleFlg", objectUrl)
    }
}
