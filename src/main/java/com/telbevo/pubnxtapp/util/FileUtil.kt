/*
 * Moves, names and deletes app files, logging paths and I/O failures to Crashlytics. moveFile runs
 * on the IO dispatcher and prepares the target directory. It then moves with java.nio on API 26
 * and above, or with a stream copy plus delete on older versions. createDcfFile only builds a path
 * in internal storage and does not create the file. The two delete methods each scan a single
 * directory: one matches a path fragment in external app storage, the other an exact name in
 * internal storage.
 */
package com.telbevo.pubnxtapp.util

import android.os.Build
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileUtil {

    /**
     * Fileを別のDirectoryに移動します。
     * @param fromFile 移動元のFile
     * @param toFile 移動先のFile
     * @return 移動成功(true) or 移動失敗(false)
     */
    suspend fun moveFile(fromFile: File, toFile: File): Boolean  = withContext(Dispatchers.IO) {
        try {
            FirebaseCrashlyticsManager.logFirebase("epubファイル移動(from)： ${fromFile.path}")
            FirebaseCrashlyticsManager.logFirebase("epubファイル移動(to)： ${toFile.path}")

            // Directoryが存在しない場合は作成
            val toDirectory = toFile.getParentFile()
            // When the parent directory has to be created, the target cannot exist yet, so the
            // delete is skipped.
            if (toDirectory?.exists() == false || toDirectory?.isDirectory == false) {
                toDirectory?.mkdirs()
            } else if (toFile.exists()) { // すでにファイルが存在する場合は上書きのため削除
                toFile.delete()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val source = Paths.get(fromFile.path)
                val destination = Paths.get(toFile.path)
                // Without options, Files.move throws FileAlreadyExistsException, an IOException,
                // if the destination exists.
                Files.move(source, destination)
            } else {
                moveFileLegacy(fromFile, toFile)
            }
        } catch (ioException: IOException) {
            FirebaseCrashlyticsManager.logException(ioException)
            return@withContext  false
        }

        return@withContext true
    }

    /**
     * API 26未満向けのファイル移動
     */
    @Throws(IOException::class)
    @Deprecated(message = "minSDK26以上となった場合に削除すること")
    internal fun moveFileLegacy(fromFile: File, toFile: File) {
        FileInputStream(fromFile).use { inStream ->
            toFile.createNewFile()
            FileOutputStream(toFile).use { outStream ->

                val buffer = ByteArray(1024)
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while (true) {
                    var length = inStream.read(buffer)
                    if (length < 0) break
                    outStream.write(buffer, 0, length)
                }

            }
        }
        // The source is deleted only after both streams have closed; a copy failure throws before
        // this point and keeps the source.
        fromFile.delete()
    }

    companion object {
        /**
         * epubファイル名に基づいてdcfファイル作成
         */
        fun createDcfFile(epubFileId: String): File {
            val dcfFile = File(PubnxtApplication.appContext.filesDir, "$epubFileId.epub.dcf")
            FirebaseCrashlyticsManager.logFirebase("dcf存在チェックパス: ${dcfFile.path}")
            return dcfFile
        }
    }

    /**
     * 指定ファイル名のファイル削除
     * fileName： 削除したいファイル名を拡張子ナシで渡す(例 xxxxxxxx.epub→xxxxxxxx)
     * ※ アプリ固有の外部ストレージ
     */
    fun deleteFilesInInternalStorage(fileName: String) {
        // アプリ固有の外部ファイルディレクトリ
        val directory = PubnxtApplication.appContext.getExternalFilesDir(null) ?: return
        if (!directory.exists() || !directory.isDirectory) {
            return
        }

        // ディレクトリのファイルを列挙しパスにfileNameを含むファイルを削除
        directory.listFiles()?.forEach {
            // Matching is a substring test on the whole path, so "abc" also deletes "abc.epub" and
            // "xabcx.dcf".
            if (it.path.contains(fileName)) {
                it.delete()
                LogUtil.d("delete：${it.path}")
            }
        }
    }

    /**
     * 指定ファイル名のファイル削除
     * fileName： 削除したいファイル名を渡す(例 xxxxxxxx.epub)
     * ※ appdir (内部ストレージ)
     */
    suspend fun deleteFileInAppDirectory(fileName: String) = withContext(Dispatchers.IO) {
        val file = PubnxtApplication.appContext.filesDir
        file.listFiles()?.forEach {
            // This is an exact name match, so the extension must be included.
            if(it.name == fileName) {
                it.delete()
            }
        }
    }

}
