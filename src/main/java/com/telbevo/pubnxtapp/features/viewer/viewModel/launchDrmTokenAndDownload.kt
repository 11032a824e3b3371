/*
 * Starts two concurrent jobs on the receiver scope's IO dispatcher: a DRM download that nothing
 * waits on, and an EPUB contents fetch that the caller awaits later.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * DRMトークン取得・ファイルダウンロードと、EPUBコンテンツ情報取得を起動するヘルパー
 */
internal fun CoroutineScope.launchDrmTokenAndDownload(
    realmEpubContentsModel: Ref.ObjectRef<Deferred<RealmEpubContentsModel?>>,
    viewModel: EpubViewerViewModel,
    model: ReadingCheckResultVolumeModel,
) {
    launch(Dispatchers.IO) { viewModel.fetchDrmToken(model) }
    // The caller sees the new Deferred only after this assignment, so it must await element after
    // this call returns.
    realmEpubContentsModel.element = async(Dispatchers.IO) { viewModel.fetchEpub(model) }
}
