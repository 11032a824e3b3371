/*
 * Checks free storage and then downloads an EPUB's DCF content inside viewModelScope, posting the
 * downloader's result to _receiverId. The coroutine runs on viewModelScope's main dispatcher, so
 * the storage dialog is opened from the main thread, and errors are printed and posted to _errorCode.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.features.dialog.view.StorageNotEnoughDialog
import com.telbevo.pubnxtapp.features.epubcontent.EpubContentDownloader
import com.telbevo.pubnxtapp.util.LogUtil
import kotlinx.coroutines.launch

/** 空き容量を確認してEPUBをダウンロードする */
fun EpubReaderViewModel.getEpubImplTask(context: Context, epubUrl: RealmEpubContentsModel) {
    viewModelScope.launch {
        runCatching {
            val epubContentDownloader = EpubContentDownloader()
            if(!epubContentDownloader.isCanDownloadEpubContents(context.applicationContext)) {
                StorageNotEnoughDialog().openDialog(context)
                LogUtil.e("Download error: There is not enough free space on this device")
                // Returning from launch skips both onSuccess and onFailure, so _receiverId is left
                // unchanged when space is short.
                return@launch
            }
            epubContentDownloader.downloadEpubDcf(context, epubUrl)
        }.onSuccess { result ->
            _receiverId.postValue(result)
        }.onFailure { exception ->
            exception.printStackTrace()
            _errorCode.postValue(ErrorResultModel(exception.message.orEmpty(), exception.cause?.message.orEmpty()))
        }
    }
}
