/*
 * Saves a story's download URL, then opens the reader if its DCF file is already on disk, or else
 * passes a new Realm model to the download callback. Either callback runs on the main thread.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.util.FileUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * EPUBリーダーを起動
 */
internal suspend fun EpubViewerViewModel.openReaderTask(
    model: StoryReadableModel,
    openReader: (model: StoryReadableModel) -> Unit,
    downloadFile: (model: RealmEpubContentsModel) -> Unit,
) {
    // Without a URL nothing is saved or opened; this check also lets objectUrl pass as non-null
    // below.
    if (model.objectUrl == null) return
    val dcfFile = FileUtil.createDcfFile(model.getEpubFileId)
    replaceFormatForStory(model = model, dcfFile = dcfFile)

    // ファイルダウンロードURL保存
    withContext(Dispatchers.Main) {
        saveEpubUrlForStory(model = model)
    }

    if (dcfFile.exists()) {
        withContext(Dispatchers.Main) {
            invokeOpenReader(openReader = openReader, model = model)
        }
    } else {
        // Reached only when no DCF file exists yet for this story's EPUB file id.
        val realmStoryData = RealmEpubContentsModel().createFromStory(
            model.titleId,
            model.volumeNo,
            model.fileNo,
            model.objectUrl
        )

        withContext(Dispatchers.Main) {
            invokeDownloadFile(downloadFile, realmStoryData)
        }
    }
}
