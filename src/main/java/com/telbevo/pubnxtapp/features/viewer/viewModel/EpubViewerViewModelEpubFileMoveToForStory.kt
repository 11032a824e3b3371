/*
 * Moves a downloaded story epub into the app's private files directory under the name toFile. If the
 * move reports true, a File there named by toFile is posted to the story epub download data.
 * Otherwise nothing is posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import android.content.Context
import com.telbevo.pubnxtapp.util.FileUtil
import java.io.File

internal suspend fun EpubViewerViewModel.epubFileMoveToForStory(
    context: Context,
    file: File,
    toFile: String
) {
    // Any exception inside this block is caught and only printed below.
    runCatching {
        val epubFile = File(
            "${context.filesDir.absolutePath}${File.separator}${toFile}"
        )

        FileUtil().moveFile(file, epubFile)

    }.onSuccess { moveSuccess ->
        val newFile = File(context.filesDir, toFile)
        if (moveSuccess) {
            _storyEpubDownloadData.postValue(newFile)
        }
    }.onFailure {
        it.printStackTrace()
    }
}
