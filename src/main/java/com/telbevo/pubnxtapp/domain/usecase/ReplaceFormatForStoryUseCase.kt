/*
 * Decides whether a story's existing DCF file should be discarded. If so, it deletes the file,
 * clears the story URI and clears the stored download date. invoke reads the last fetched URL and
 * the download date from RealmEpubContentsRepository on the main dispatcher, then runs two checks.
 * The file is cleared if either check passes: the stored URL differs from the story's objectUrl,
 * or the URL's file name ends in a number of 2 or more while no download date is stored. Without a
 * stored URL neither check passes, and the result is Success(true) on every path.
 */
package com.telbevo.pubnxtapp.domain.usecase

import android.net.Uri
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.domain.model.request.ReplaceFormatForStoryRequestModel
import com.telbevo.pubnxtapp.extensions.toZonedDateTimeOrNull
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplaceFormatForStoryUseCase(
    private val realmEpubContentsRepository: RealmEpubContentsRepository,
    private val realmStoryRepository: RealmStoryRepository,
) : ParamsUseCase<ReplaceFormatForStoryRequestModel, Boolean> {

    companion object {
        // 容量変換済みファイルのリネーム境界値
        // 2以上の場合、容量変換済みファイルと判定する
        private const val BOUNDARY_VALUE_OF_REPLACEMENT = 2
    }

    override suspend operator fun invoke(params: ReplaceFormatForStoryRequestModel): Result<Boolean> {
        val story = params.model
        val dcfFile = params.dcfFile

        // ない場合は処理不要
        if (!dcfFile.exists()) {
            // A missing file needs no cleanup, so this returns the same Success(true) as the
            // cleanup path.
            return Result.Success(true)
        }

        // 最終取得URL
        val epubContentUrl = withContext(Dispatchers.Main) {
            realmEpubContentsRepository.getEpubContentUrlByContentsId(story.getEpubFileId)
        }

        // 最終ダウンロード日時
        val epubDownLoadedDate = withContext(Dispatchers.Main) {
            realmEpubContentsRepository.getEpubDownloadedDateByContentsId(story.getEpubFileId)
                ?.toZonedDateTimeOrNull()
        }

        // True only when a URL is stored and differs from objectUrl.
        val isNewFormat = checkFormatReplacement(
            contentUrl = epubContentUrl,
            contentObjectUrl = story.objectUrl
        )

        // True only for a converted URL with no stored download date.
        val isOldFormat = checkOldFormat(
            contentUrl = epubContentUrl,
            epubDownLoadedDate = epubDownLoadedDate,
        )

        // 条件に一致した場合にのみ削除処理
        if (isNewFormat || isOldFormat) {
            // DCFファイルの削除
            deleteDcfFile(dcfFile)
            // RealmからDocUriの削除
            deleteUri(story.getEpubFileId)
            // Realmからダウンロード日時の削除
            deleteDownloadedDate(story.getEpubFileId)
        }

        return Result.Success(true)
    }

    /**
     * 容量変換済のファイルかチェックする(変換前と変換後のURLを比較)
     *
     * @param contentUrl 容量変換済のURL(Realmから取得)
     * @param contentObjectUrl 容量変換前のURL(一覧表示時のレスポンスで取得した値)
     * @return 容量変換済の場合はtrue そうでない場合はfalse
     */
    private fun checkFormatReplacement(contentUrl: String?, contentObjectUrl: String?): Boolean {
        // 最終取得URLが取れない場合は処理しない
        if (contentUrl == null) return false

        // Plain string comparison, so any difference at all, even in case or a query string,
        // counts as converted.
        return contentUrl != contentObjectUrl
    }

    /**
     * 旧フォーマット(容量変換済)のファイルかチェックする
     *
     * @param contentUrl 最終取得URL
     * @param epubDownLoadedDate ダウンロード済日時
     * @return 旧フォーマットの場合はtrue そうでない場合はfalse
     */
    private fun checkOldFormat(contentUrl: String?, epubDownLoadedDate: ZonedDateTime?): Boolean {
        // 最終取得URLが取れない場合は処理しない
        if (contentUrl == null) return false

        return try {
            val isReplaced = checkReplacedRealmUrl(contentUrl) // 変換済URL判定
            val isOldFormatFile = isReplaced && (epubDownLoadedDate == null) // 最終更新日時が取れず、変換済のファイルは旧フォーマットのファイル
            isOldFormatFile // 最終更新日時が取れず、変換済のファイルは旧フォーマットのファイル
        } catch (e: Exception) {
            // Any exception while parsing the URL yields false, so the file is kept.
            false // 処理失敗時は削除しない
        }
    }

    /**
     * 容量変換後のファイルかどうかチェックする
     *
     * @param contentUrl 最終取得URL
     * @return 真 = 変換済URL 偽 = 変換済URL以外
     */
    private fun checkReplacedRealmUrl(contentUrl: String): Boolean {
        val uri = Uri.parse(contentUrl)
        // A null last segment becomes "", which fails toIntOrNull and returns false.
        val fileName = uri.lastPathSegment ?: ""
        // A suffix that is not a number (for example "book") means not converted.
        val replacedValue = getValueOfReplacement(fileName).toIntOrNull() ?: return false
        return replacedValue >= BOUNDARY_VALUE_OF_REPLACEMENT
    }

    private fun getValueOfReplacement(fileName: String): String {
        var temp = fileName

        // For "book_2.v.epub", the extensions are stripped to "book_2", then text through each
        // underscore is dropped to leave "2", which counts as converted. A dot or underscore at
        // index 0 is kept, so ".epub" stays whole and "_3" fails toIntOrNull.
        while (temp.lastIndexOf(".") > 0) {
            temp = temp.substring(0, temp.lastIndexOf("."))
        }

        while (temp.indexOf("_") > 0) {
            temp = temp.substring(temp.indexOf("_") + 1)
        }

        return temp
    }

    /**
     * DCFファイルの削除
     */
    private fun deleteDcfFile(dcfFile: File) {
        // DCFファイルの削除
        if (dcfFile.exists()) {
            // The boolean returned by delete is ignored, and the Realm entries are cleared even if
            // deletion fails.
            dcfFile.delete()
        }
    }

    /**
     * RealmからDoc Uriの削除
     */
    private suspend fun deleteUri(contentId: String) {
        withContext(Dispatchers.Main) {
            realmStoryRepository.deleteStoryUriByContentId(contentId)
        }
    }

    /**
     * Realmからダウンロード日時の削除
     */
    private suspend fun deleteDownloadedDate(contentId: String) {
        withContext(Dispatchers.Main) {
            // Passing null clears the download date.
            realmEpubContentsRepository.setEpubDownloadedDate(contentId, null)
        }
    }
}
