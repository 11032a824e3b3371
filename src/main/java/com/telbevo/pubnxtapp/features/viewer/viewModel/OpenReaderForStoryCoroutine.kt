/*
 * Opens a story in the reader if its content file is already on disk, and otherwise passes a new
 * content record to the download callback. Nothing happens without an object URL. The destination
 * file is built from the epub file id, handed to replaceFormatForStory, and its URL is stored in
 * Realm before the branch; the Realm write and both callbacks run on the main dispatcher.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.util.FileUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EpubReaderViewModel.openReaderForStoryCoroutine(
    data: StoryReadableModel,
    openReader: (model: StoryReadableModel) -> Unit,
    downloadFile: (copyModel: RealmEpubContentsModel) -> Unit
) {
    if (data.objectUrl == null) {
        return
    }
    val destFile = FileUtil.createDcfFile(data.getEpubFileId)
    replaceFormatForStory(data, destFile)
    withContext(Dispatchers.Main) {
        RealmEpubContentsRepository().setEpubUrl(data.getEpubFileId, data.objectUrl)
    }
    // This check runs after replaceFormatForStory, so it sees whatever that call left at destFile.
    if (destFile.exists()) {
        withContext(Dispatchers.Main) {
            openReader(data)
        }
    } else {
        // The file is not there yet, so it has to be downloaded first
        val storyData =
            RealmEpubContentsModel().createFromStory(
                data.titleId,
                data.volumeNo,
                data.fileNo,
                data.objectUrl
            )
        withContext(Dispatchers.Main) {
            downloadFile(storyData)
        }
    }
}
