/*
 * Starts a hidden DownloadManager download of a content file and returns the target file together
 * with its download id. The file goes into the app's external files directory, or the internal
 * files directory when that is unavailable. Right after enqueueing, it opens the shared progress
 * dialog and starts a worker thread that polls the download's row. The thread posts the total
 * size, the bytes received so far and the status captions to the dialog through a main-looper
 * Handler, and stops once the status is successful or failed. A separate check reports whether
 * internal storage has at least 200 MiB free.
 */
package com.telbevo.pubnxtapp.features.epubcontent

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.dialog.view.ProgressBarDialog
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel
import com.telbevo.pubnxtapp.util.LogUtil
import java.io.File

/**
 * EPUBコンテンツダウンロードクラス
 */
class EpubContentDownloader {

    /**
     * EPUBコンテンツのダウンロード
     *
     * @param context コンテキスト
     * @param titleListModel EPUBコンテンツモデル
     */
    fun downloadEpubDcf(context: Context, titleListModel: RealmEpubContentsModel?): EpubDownloadModel {

        // A missing or empty URL is only logged here, and execution carries on to the parse below.
        val epubUrl: String? = titleListModel?.epubContentsUrl
        if (epubUrl.isNullOrEmpty()) {
            LogUtil.e("Failed epub contents download URL is null or empty")
        }

        // The non-null assertion throws NullPointerException when titleListModel itself is null.
        val uri: Uri = Uri.parse(titleListModel!!.epubContentsUrl)
        val request = DownloadManager.Request(uri)

        // getExternalFilesDir returns null when shared storage is not mounted, so internal
        // filesDir is used instead.
        val downloadDir = context.getExternalFilesDir(null) ?: context.filesDir


        // For example, a contentsId of 123 yields <downloadDir>/123.epub.dcf.
        val filePath = downloadDir.absolutePath + File.separator + titleListModel.contentsId + ".epub.dcf"


        val file = File(filePath)

        request.setDestinationUri(Uri.fromFile(file))

        // Hidden visibility keeps the download out of the notification shade, so progress is shown
        // only through the dialog.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is both the query filter used by the polling thread and the id handed
        // back in the model.
        val downloadId = downloadManager.enqueue(request)

        FirebaseCrashlyticsManager.logFirebase("downloading path : ${file.path}")

        // Polling runs on its own thread, so this returns before the download finishes and the
        // file may not exist yet.
        getDownloadStatus(context, downloadId, downloadManager)

        return EpubDownloadModel(file, downloadId)
    }

    /**
     * ダウンロードのステータスを取得する
     */
    @SuppressLint("Range")
    private fun getDownloadStatus(
        context: Context,
        downloadId: Long,
        downloadManager: DownloadManager
    ) {

        // Bound to the main looper so dialog updates made from the worker thread run on the UI
        // thread.
        val handler = Handler(Looper.getMainLooper())
        val dialog = ProgressBarDialog.instance
        dialog.openDialog(context)
        // The loop runs until this is cleared, which happens on the successful or failed
        // status or when the download row is gone.
        var isDownloadPending = true
        var currentStatus = 0
        // Zero means the total is still unknown. DownloadManager reports -1 until the size is
        // known, so the total is re-read on each pass until it is positive.
        var maxProgress = 0

        Thread {
            while (isDownloadPending) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)

                val cursor = downloadManager.query(query)

                if (cursor.moveToFirst()) {
                    try {
                        if (maxProgress <= 0) {
                            maxProgress =
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            handler.post {
                                dialog.setMaxProgress(maxProgress)
                            }
                        }
                        val downloadedBytes =
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        handler.post {
                            dialog.updateProgress(downloadedBytes)
                        }
                        val status =
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val reason =
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))

                        var rslt = ""

                        // ステータスが変化した場合は保持する
                        if (status != currentStatus) {
                            currentStatus = status
                        }

                        // Only paused, successful and failed change the caption. Pending, running
                        // and other states just set the local text.
                        when (status) {
                            DownloadManager.STATUS_PENDING -> {
                                rslt = "Pending"
                            }
                            DownloadManager.STATUS_RUNNING -> {
                                rslt = "Running"
                            }
                            DownloadManager.STATUS_PAUSED -> {
                                rslt = "ダウンロード停止中"
                                handler.post {
                                    dialog.setCaptionText(rslt)
                                }
                            }
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                // Download successful
                                rslt = "ダウンロード完了"
                                // Clearing the flag ends the loop after the finally block has
                                // closed this cursor.
                                isDownloadPending = false
                                handler.post {
                                    dialog.setCaptionText(rslt)
                                    // The caption and the close are posted in one block, so they
                                    // run in that order on the UI thread.
                                    dialog.closeDialog()
                                }
                            }
                            DownloadManager.STATUS_FAILED -> {
                                // Download failed
                                rslt = "ダウンロード失敗"
                                isDownloadPending = false
                                handler.post {
                                    dialog.setCaptionText(rslt)
                                    dialog.closeDialog()
                                }
                            }
                            else -> {
                                rslt = "Unknown"
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions from cursor access are printed and the loop continues with a
                        // new query.
                        e.printStackTrace()
                    } finally {
                        // Closes the cursor on every path where a row was found, including after
                        // an exception.
                        cursor.close()
                    }
                } else {
                    // Cursor is empty, handle error
                    LogUtil.e("download error.")
                    // The row is gone, so the loop ends and the dialog is closed after the caption.
                    isDownloadPending = false
                    cursor.close()
                    handler.post {
                        dialog.setCaptionText("エラーが発生しました")
                        dialog.closeDialog()
                    }

                }
            }
        }.start()
    }

    /**
     * EPUBコンテンツをダウンロードできるかどうかを判断する
     */
    fun isCanDownloadEpubContents(applicationContext: Context): Boolean {
        // Currently the decision rests only on free storage.
        return checkDeviceStorage(applicationContext)
    }

    /**
     * デバイスの空き容量をチェックする
     */
    private fun checkDeviceStorage(applicationContext: Context): Boolean {
        // freeSpace reports the free bytes of the partition that holds the internal files
        // directory.
        val filesDir: File = File(applicationContext.filesDir.absolutePath)
        LogUtil.e("freeSpace: ${filesDir.freeSpace}")
        // 200 * 1024 * 1024 = 209,715,200 bytes, which fits in an Int.
        val requiredSpace = 200 * 1024 * 1024

        // For example, 150 MiB free returns false and exactly 200 MiB returns true.
        return filesDir.freeSpace >= requiredSpace
    }
}
