/*
 * Extends the base viewer view model with one delete-and-re-download retry when content fails to
 * decrypt or analyze. mediaLoad builds a loader whose failure callbacks call
 * reDownloadContentOrShowError. On the first failure, that method records the error type in the
 * shared ContentOpenErrorTypeModel, deletes the downloaded file and posts isStartReDownload so the
 * UI can fetch the content again. If another failure arrives while that type is still set, it
 * posts the error dialog, sends a failure event and clears the type. reDownloadSuccessProcess
 * sends a success event and clears the type once the re-downloaded content opens, so the stored
 * type is what links a first attempt to its retry.
 */
package com.talbeza.android.publus.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbeza.android.publus.EpubViewerViewModel
import com.talbeza.android.publus.MediaStreamFileLoader
import com.talbeza.android.publus.domain.model.ContentOpenErrorTypeModel
import com.telbevo.pubnxtapp.common.enums.ViewerErrorType
import com.telbevo.pubnxtapp.domain.model.request.DeleteContentRequestModel
import com.telbevo.pubnxtapp.domain.usecase.AchieveReadMissionUseCase
import com.telbevo.pubnxtapp.domain.usecase.DeleteContentUseCase
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ExtendsEpubViewerViewModel @Inject constructor(
    repository: EpubViewerRepository,
    storyListRepository: TitleStoryListRepository,
    freePassUseCase: FreePassUseCase,
    missionAchieveReadMissionUseCase: AchieveReadMissionUseCase,
    private val deleteContentUseCase: DeleteContentUseCase
): EpubViewerViewModel(
    repository,
    storyListRepository,
    freePassUseCase,
    missionAchieveReadMissionUseCase
) {
    /**
     * UI システムのエラーメッセージ
     * */
    private val _errorDialogOfViewerErrorType: MutableLiveData<ViewerErrorType> by lazy {
        MutableLiveData<ViewerErrorType>()
    }
    /**
     * UI システムのエラータイプ
     * */
    val errorDialogOfViewerErrorType: LiveData<ViewerErrorType> = _errorDialogOfViewerErrorType


    /**
     * 再ダウンロード開始フラグ
     * */
    private val _isStartReDownload: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * UI　再ダウンロード開始フラグ
     * */
    val isStartReDownload: LiveData<Boolean> = _isStartReDownload

    /**
     * コンテンツを削除して再ダウンロードを開始する。2回目のエラーの場合はエラーを表示する
     * */
    fun reDownloadContentOrShowError(errorType: ViewerErrorType, file: File, contentId: String) {
        viewModelScope.launch {
            FirebaseCrashlyticsManager.logFirebase("${ContentOpenErrorTypeModel.errorType}")
            // A non-null type means a retry is already under way for an earlier error, so this
            // failure is the second one and no further deletion is tried.
            if(ContentOpenErrorTypeModel.errorType != null) {
                reDownloadSecondErrorProcess(errorType)
                return@launch
            }

            // The type is set before deleting so that a failed delete, which calls this method
            // again, takes the second-error path instead of looping. For example, a decrypt
            // failure sets FAILURE_TO_DECRYPT_DCF, the delete fails, and the recursive call with
            // FAILURE_TO_OPEN_VIEWER finds the type set and shows that error.
            ContentOpenErrorTypeModel.errorType = errorType
            FirebaseCrashlyticsManager.logFirebase("\u30b3\u30f3\u30c6\u30f3\u30c4\u30a8\u30e9\u30fc\u767a\u751f\u539f\u56e0\uff1a${ContentOpenErrorTypeModel.errorType}")
            val isDeleted = deleteDownloadedContent(file, contentId)
            if(!isDeleted){
                reDownloadContentOrShowError(ViewerErrorType.FAILURE_TO_OPEN_VIEWER, file, contentId)
                return@launch
            }
            // The UI observes this flag to begin the download, and initIsStartReDownload sets it
            // back to false.
            _isStartReDownload.postValue(true)
        }
    }

    /**
     * 再ダウンロード後もエラーの場合、システムエラー通知
     * */
    private fun reDownloadSecondErrorProcess(errorType: ViewerErrorType) {
        _errorDialogOfViewerErrorType.postValue(errorType)
        AnalyticsManager.sendReDownloadFailureEvent(errorType, titleId, volumeNumber, storyNumber)
        // Clearing the type lets a later open failure start a fresh delete-and-retry cycle.
        initOpenViewerErrorType()
    }

    /**
     * コンテンツファイルの削除
     * */
    private suspend fun deleteDownloadedContent(file: File, contentId: String): Boolean{
        return try {
            // The success callback does nothing, so success means only that no exception left
            // processUseCase. Any Exception becomes false and is logged with the file path.
            processUseCase(
                deleteContentUseCase,
                DeleteContentRequestModel(contentId, file),
                {}//ここは成功のみ、何も処理しない
            )
            true
        } catch (e: Exception) {
            FirebaseCrashlyticsManager.logFirebase("\u518d\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u8abf\u67fb\u30ed\u30b0\uff1a\u300c\u30d3\u30e5\u30fc\u30a2\u30a8\u30e9\u30fc\u300d")
            FirebaseCrashlyticsManager.logException(
                e,
                mapOf(FirebaseCrashlyticsManager.CustomKey.FILE_PATH.key to file.path)
            )
            false
        }
    }

    /**
     * エラーステータスを初期化
     * */
    private fun initOpenViewerErrorType() {
        ContentOpenErrorTypeModel.errorType = null
    }

    /**
     * _isStartReDownloadの初期化
     * */
    fun initIsStartReDownload() = _isStartReDownload.postValue(false)

    /**
     * コンテンツを読み込み、復号・解析失敗時は再ダウンロードする
     * */
    fun mediaLoad(file: File, contentId: String): MediaStreamFileLoader {
        val mediaStreamFileLoader = MediaStreamFileLoader(
            file.absolutePath, contentId
        )
        // Both listeners are registered before load() so that failures it reports reach the retry
        // path, each with its own error type.
        mediaStreamFileLoader.setOnFailedDecryptListener {//failedDecrypt
            reDownloadContentOrShowError(ViewerErrorType.FAILURE_TO_DECRYPT_DCF, file, contentId)
        }

        mediaStreamFileLoader.setOnFailedAnalyzeListener {//failedAnalyze
            reDownloadContentOrShowError(ViewerErrorType.FAILURE_TO_ANALYZE_EPUB, file, contentId)
        }
        FirebaseCrashlyticsManager.logFirebase("openViewer: Start load()")
        mediaStreamFileLoader.load()
        FirebaseCrashlyticsManager.logFirebase("openViewer: End load()")
        return mediaStreamFileLoader
    }

    /**
     * 再ダウンロード成功時に成功イベントを送信する
     * */
    fun reDownloadSuccessProcess() {
        // Null means no retry cycle is in progress, so an ordinary successful open sends no event.
        // The !! below depends on this check.
        if(ContentOpenErrorTypeModel.errorType == null){
            return
        }
        AnalyticsManager.sendReDownloadSuccessEvent(
            ContentOpenErrorTypeModel.errorType!!,
            titleId,
            volumeNumber,
            storyNumber
        )
        initOpenViewerErrorType()
    }
}
