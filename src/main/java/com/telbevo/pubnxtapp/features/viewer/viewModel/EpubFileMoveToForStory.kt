/*
 * Moves an EPUB file into the app's internal files directory under the name toFile on the IO
 * dispatcher, then posts a File named toFile in that directory to _storyEpubFileData.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import android.content.Context
import com.telbevo.pubnxtapp.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** 短編の場合はファイルを移動する */
suspend fun EpubReaderViewModel.epubFileMoveToForStory(context: Context, file: File, toFile: String): Unit = withContext(
    Dispatchers.IO) {
    runCatching {
        // moveTo ファイル名
        val moveTo = File(context.filesDir.absolutePath + File.separator + toFile)
        FileUtil().moveFile(file, moveTo)
    }.onSuccess { result ->
        val moveToFile = File(context.filesDir, toFile)
        // A false move result posts nothing, and an exception is only printed.
        if(result) {
            _storyEpubFileData.postValue(moveToFile)
        }
    }.onFailure { exception ->
        exception.printStackTrace()
    }

}
