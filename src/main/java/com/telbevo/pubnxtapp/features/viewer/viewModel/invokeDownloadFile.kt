/*
 * Calls the download callback directly on the caller's dispatcher; openReader wraps it in
 * Dispatchers.Main.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel

/**
 * UI Thread用のコルーチンでダウンロードを実行
 */
internal suspend fun invokeDownloadFile(
    downloadFile: (model: RealmEpubContentsModel) -> Unit,
    realmStoryData: RealmEpubContentsModel
) {
    downloadFile.invoke(realmStoryData)
}
