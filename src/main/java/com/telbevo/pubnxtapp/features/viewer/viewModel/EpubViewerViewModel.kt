/*
 * Drives the EPUB viewer by fetching a volume's reading info, then running DRM token retrieval and
 * EPUB fetching at the same time, starting downloads, moving downloaded files and updating their
 * stored paths in Realm. Each step publishes its result through a private MutableLiveData that is
 * exposed as read-only LiveData. The types line up so one step's output can feed the next step's
 * input: a ReadingCheckResultVolumeModel goes into getDrmTokenAndDownload, a
 * RealmEpubContentsModel from epubContentsData goes into getEpubImpl, and a downloaded File goes
 * into epubFileMoveTo. Failures are mostly only printed, and just a few are posted to errorCode or
 * funApiErrorCode. clearViewModel resets the posted state to null.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.domain.model.request.ReplaceFormatForStoryRequestModel
import com.telbevo.pubnxtapp.domain.usecase.ReplaceFormatForStoryUseCase
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.dialog.view.StorageNotEnoughDialog
import com.telbevo.pubnxtapp.features.epubcontent.EpubContentDownloader
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.viewer.model.DRMTokenResultModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.telbevo.pubnxtapp.util.FileUtil
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EpubViewerViewModel @Inject constructor(
    private val epubViewerRepository: EpubViewerRepository,
    private val replaceFormatForStoryUseCase: ReplaceFormatForStoryUseCase
) : BaseViewModel() {

    /**
     * Assigning the read-only view below at construction reads this lazy delegate, so every
     * MutableLiveData here exists as soon as the ViewModel does.
     */
    private val _errorCode : MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _volumeReadingInfoData : MutableLiveData<Response<ReadingCheckResultVolumeModel>> by lazy {
        MutableLiveData<Response<ReadingCheckResultVolumeModel>>()
    }
    val volumeReadingInfoData: LiveData<Response<ReadingCheckResultVolumeModel>> = _volumeReadingInfoData

    private val _epubContentsData : MutableLiveData<RealmEpubContentsModel> by lazy {
        MutableLiveData<RealmEpubContentsModel>()
    }
    val epubContentsData: LiveData<RealmEpubContentsModel> = _epubContentsData

    internal val _epubDownloadData : MutableLiveData<File> by lazy {
        MutableLiveData<File>()
    }
    val epubDownloadData: LiveData<File> = _epubDownloadData

    internal val _storyEpubDownloadData : MutableLiveData<File> by lazy {
        MutableLiveData<File>()
    }
    val storyEpubDownloadData: LiveData<File> = _storyEpubDownloadData

    /**
     * Carries download results for whole volumes, while _storyReceiverId carries those for single
     * stories.
     */
    internal val _receiverId : MutableLiveData<EpubDownloadModel> by lazy {
        MutableLiveData<EpubDownloadModel>()
    }
    val receiverId: LiveData<EpubDownloadModel> = _receiverId

    private val _storyReceiverId : MutableLiveData<EpubDownloadModel> by lazy {
        MutableLiveData<EpubDownloadModel>()
    }
    val storyReceiverId: LiveData<EpubDownloadModel> = _storyReceiverId

    /**
     * Gets a DRMTokenResultModel built with "OK" when a license already exists, or otherwise the
     * fetched token model once it has been processed.
     */
    private val _volumeDrmInfoData : MutableLiveData<DRMTokenResultModel> by lazy {
        MutableLiveData<DRMTokenResultModel>()
    }
    val volumeDrmInfoData: LiveData<DRMTokenResultModel> = _volumeDrmInfoData

    internal val _storyDrmTokenData : MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val storyDRMResultData: LiveData<String> = _storyDrmTokenData

    private val _funApiErrorCode : MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val funApiErrorCode: LiveData<ErrorResultModel> = _funApiErrorCode


    /**
     * When the call fails, errorCode gets the exception message and its cause's message, each
     * falling back to an empty string when null.
     */
    fun fetchReadableVolumeInfoData(titleId: String, volumeNumber: String, sampleFlg: Boolean) {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                epubViewerRepository.getReadableInfoByVolume(titleId, volumeNumber, sampleFlg)
            }
            result.onSuccess {
                _volumeReadingInfoData.postValue(it)
            }
            result.onFailure {
                it.printStackTrace()
                LogUtil.e("Error Response, getReadingCheckByVolume: ${it.message}")
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * The coroutineScope block returns only after both children finish, so the await below never
     * suspends and just reads getEpub's result. If getEpub failed, the value is null and null is
     * posted.
     */
    fun getDrmTokenAndDownload(model: ReadingCheckResultVolumeModel) {
        viewModelScope.launch {
            // The value is assigned inside coroutineScope before any read, which is what lateinit
            // needs.
            lateinit var defAsync: Deferred<RealmEpubContentsModel?>
            coroutineScope {
                // DRMToken取得とEpubダウンロードの並行処理start
                // getDrmToken 非同期
                launch {
                    // The sample flag is passed as 1 for true and 0 for false, with promotion 0.
                    fetchDrmToken(model)
                }
                // getEpub 非同期
                defAsync = async {
                    fetchEpub(model)
                }
                // DRMToken取得とEpubダウンロードの並行処理end
            }
            val epubContentsModel = defAsync.await()

            _epubContentsData.postValue(epubContentsModel)
        }
    }

    /**
     * Any exception from the token API is caught here and posted to funApiErrorCode, so it does
     * not cancel the sibling getEpub coroutine.
     */
    internal suspend fun getDrmToken(
            titleId: String,
            volumeNumber: String,
            sampleFlg: Int,
            promotionFlg: Int) {
        val result = kotlin.runCatching {
            FirebaseCrashlyticsManager.logFirebase("getDrmToken start")
            // ライセンス取得済みの場合はトークン取得を省略
            if (DRMManager().isExistsLicense("urn:telbevo:cid:$titleId$volumeNumber")) {
                _volumeDrmInfoData.postValue(DRMTokenResultModel("OK"))
                // runCatching is inline, so this return leaves getDrmToken itself, which skips the
                // success and failure handlers and the closing "getDrmToken end" log.
                return
            }
            epubViewerRepository.getLicenseToken(titleId, volumeNumber, sampleFlg, promotionFlg)
        }
        result.onSuccess {
            // Token processing runs only when the response carries a non-null result.
            it.result?.let { t ->
                processTokenForVolume(t, titleId, volumeNumber)
            }
        }
        result.onFailure {
            FirebaseCrashlyticsManager.logFirebase("getDrmToken on Failure")
            _funApiErrorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
        }
        FirebaseCrashlyticsManager.logFirebase("getDrmToken end")
    }

    /**
     * The volume number goes in the last argument and the story slot is an empty string, unlike
     * processTokenForStory, which passes storyNo and cid. The model is posted only after
     * processToken returns without throwing.
     */
    private fun processTokenForVolume(tokenResultModel: DRMTokenResultModel, titleId: String, volumeNo: String) {
        val result = kotlin.runCatching {
            DRMManager().processToken(tokenResultModel.token, ProcessTokenType.VOLUME, titleId, "", volumeNo)
        }
        // onCompleted
        result.onSuccess {
            _volumeDrmInfoData.postValue(tokenResultModel)
        }
        // onError
        result.onFailure {
            it.printStackTrace()
        }

    }

    /**
     * Returns null unless both the API call and the success block complete. The type parameter
     * receives the caller's content type (fetchEpub passes 2).
     */
    internal suspend fun getEpub(
            titleId: String,
            volumeNumber: String,
            sampleFlg: Boolean,
            promotionFlg: Int,
            type: Int): RealmEpubContentsModel? {
        var model: RealmEpubContentsModel? = null

        // The API takes the flag as an Int, while the Realm model below stores
        // sampleFlg.toString(), which is "true" or "false".
        val sampleFlgInt = if (sampleFlg) 1 else 0
        // Api call
        val result = kotlin.runCatching {
            FirebaseCrashlyticsManager.logFirebase("getEpub start")
            epubViewerRepository.getEpub(titleId, volumeNumber, sampleFlgInt, promotionFlg, type)
        }
        // onSuccess
        result.onSuccess { epubModel ->
            val epubUrl = epubModel!!
            // The URL is saved on the main dispatcher, and this function suspends until it
            // returns.
            withContext(Dispatchers.Main) {
                // URLが変わった場合のみ保存
                saveEpubUrlIfChanged(titleId, volumeNumber, sampleFlg, epubUrl)
            }

            model = RealmEpubContentsModel().createFromVolume(titleId, volumeNumber, sampleFlg.toString(), epubUrl)
        }
        // onFailure
        result.onFailure {
            FirebaseCrashlyticsManager.logFirebase("getEpub on Failure")
            it.printStackTrace()
        }
        FirebaseCrashlyticsManager.logFirebase("getEpub end")

        return model
    }

    /**
     * Starts the actual file download for a volume and posts the downloader's EpubDownloadModel to
     * receiverId. Failures are printed and posted to errorCode.
     */
    fun getEpubImpl(context: Context, url: RealmEpubContentsModel) {
        viewModelScope.launch {
            val result = runCatching {
                EpubContentDownloader().downloadEpubDcf(context, url)
            }

            result.onSuccess {
                _receiverId.postValue(it)
            }

            result.onFailure {
                it.printStackTrace()
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * Posts the raw token string to storyDRMResultData only after processToken completes without
     * throwing.
     */
    fun processTokenForStory(cid: String, token: String, titleId: String, storyNo: String) {
        viewModelScope.launch {
            val result = runCatching {
                DRMManager().processToken(token, ProcessTokenType.STORY, titleId, storyNo, cid)
            }

            result.onSuccess {
                _storyDrmTokenData.postValue(token)
            }

            result.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Runs openReaderTask (openReader.kt) on the IO dispatcher: it saves the story's EPUB URL, then
     * opens the reader when the DCF exists, or hands downloadFile a model holding that URL.
     */
    fun openReader(
        model: StoryReadableModel,
        openReader: (model: StoryReadableModel) -> Unit,
        downloadFile: (epubInfo: RealmEpubContentsModel) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            openReaderTask(model, openReader, downloadFile)
        }
    }

    /**
     * Every Exception from the use case is swallowed, so openReader still opens the reader when
     * conversion fails.
     */
    internal suspend fun replaceFormatForStory(model: StoryReadableModel, dcfFile: File) {
        // UseCase
        try {
            // UseCaseクラスに渡すためのmodel生成
            val params =
                    ReplaceFormatForStoryRequestModel(
                            model,
                            dcfFile
                    )
            processUseCase(replaceFormatForStoryUseCase, params) { }
        } catch (e: Exception) {
            // 変換失敗は無視する
        }
    }

    /**
     * Unlike the other download methods, this runs synchronously on the calling thread with no
     * coroutine, and it needs an Activity-capable context for the dialog.
     */
    fun getEpubImplForStory(context: Context, url: RealmEpubContentsModel) {
        runCatching {
            val epubContentDownloader = EpubContentDownloader()
            // epub書籍のコンテンツダウンロード可否の判定
            if (!epubContentDownloader.isCanDownloadEpubContents(context.applicationContext)) {
                // ダウンロード不可の場合
                // ダイアログ表示処理
                StorageNotEnoughDialog().openDialog(context)

                // ダウンロード異常エラー 異常終了
                LogUtil.e("Download error: There is not enough free space on this device")
                // This return leaves the whole method through inline runCatching, so nothing is
                // posted to storyReceiverId when storage is short.
                return
            } else {
                epubContentDownloader.downloadEpubDcf(context, url)
            }
        }.onSuccess {
            _storyReceiverId.postValue(it)
        }.onFailure {
            it.printStackTrace()
            _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
        }
    }

    /**
     * The file is moved into filesDir by the same-named extension (EpubViewerViewModelEpubFileMoveToForStory),
     * which posts the file named by toFile to storyEpubDownloadData when the move succeeds.
     */
    fun epubFileMoveToForStory(file: File, context: Context, toFile: String) {
        viewModelScope.launch {
            epubFileMoveToForStory(context, file, toFile)
        }
    }

    /**
     * Same flow as epubFileMoveToForStory (EpubViewerViewModelEpubFileMoveTo), posting to
     * epubDownloadData.
     */
    fun epubFileMoveTo(file: File, context: Context, toFile: String) {
        viewModelScope.launch {
            epubFileMoveTo(context, file, toFile)
        }
    }


    /**
     * Writes to Realm synchronously on the caller's thread.
     */
    fun setDownloadedDate(
        contentsId: String,
        downloadedDate: Date
    ) {
        RealmEpubContentsRepository().setEpubDownloadedDate(contentsId, downloadedDate)
    }


    /**
     * postValue delivers these nulls asynchronously on the main thread, so observers must accept
     * null values. errorCode and funApiErrorCode are left untouched.
     */
    fun clearViewModel() {
        _volumeReadingInfoData.postValue(null)
        _volumeDrmInfoData.postValue(null)
        _receiverId.postValue(null)
        _epubDownloadData.postValue(null)
        _epubContentsData.postValue(null)
        _storyReceiverId.postValue(null)
        _storyDrmTokenData.postValue(null)
    }

    fun clearReadingCheckResult() {
        _volumeReadingInfoData.postValue(null)
    }
}
