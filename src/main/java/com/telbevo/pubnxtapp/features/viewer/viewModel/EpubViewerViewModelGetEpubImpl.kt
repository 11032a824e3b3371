/*
 * Downloads the EPUB DCF file after a free-space check and posts the result to _receiverId. A
 * space shortage shows a dialog, and any other thrown exception is printed and null is posted.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.features.dialog.view.StorageNotEnoughDialog
import com.telbevo.pubnxtapp.features.epubcontent.EpubContentDownloader
import com.telbevo.pubnxtapp.util.LogUtil

/**
 * EPUBファイルをダウンロードし、結果を通知する
 */
internal suspend fun EpubViewerViewModel.getEpubImpl(
    context: Context,
    contents: RealmEpubContentsModel,
) {
    val result = runCatching {
        val downloader = EpubContentDownloader()

        if (!downloader.isCanDownloadEpubContents(context.applicationContext)) {
            StorageNotEnoughDialog().openDialog(context)
            LogUtil.e("Download error: There is not enough free space on this device")
            // runCatching is inline, so this return leaves getEpubImpl itself and onSuccess never
            // posts a value.
            return
        }

        downloader.downloadEpubDcf(context, contents)
    }.onSuccess { _receiverId.postValue(it) }
    result.exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        it.printStackTrace()
        _receiverId.postValue(null)
    }
}
