/*
 * Moves a downloaded epub file into the app's private files directory under the name toFile. If the
 * move reports true, a File in that directory named by toFile is posted to the viewer model's epub
 * download data. A failed move or a thrown exception posts nothing.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import android.content.Context
import com.telbevo.pubnxtapp.util.FileUtil
import com.telbevo.pubnxtapp.util.LogUtil
import java.io.File

internal suspend fun EpubViewerViewModel.epubFileMoveTo(
    context: Context,
    file: File,
    toFile: String
) {
    runCatching {
        val epubFile = File(
            "${context.filesDir.absolutePath}${File.separator}${toFile}"
        )

        FileUtil().moveFile(file, epubFile)

    }.onSuccess { moveSuccess ->
        val newFile = File(context.filesDir, toFile)
        LogUtil.e("epub file exists?" + newFile.exists() + " but result" + moveSuccess)
        // The Boolean from moveFile decides whether observers are told; the log above prints both
        // checks either way.
        if (moveSuccess) {
            _epubDownloadData.postValue(newFile)
        }
    }.onFailure {
        // Exceptions are caught and only printed.
        it.printStackTrace()
    }
}
