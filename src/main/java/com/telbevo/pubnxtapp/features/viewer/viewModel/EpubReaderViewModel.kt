/*
 * Backs the EPUB reader screen: it starts coroutines that look up whether a volume or story can be
 * read, load prices, post purchases, fetch free-pass totals, and download, move and license EPUB
 * files. Results reach the UI only through LiveData pairs, a private or internal mutable field
 * behind a read-only getter. The public entry points mostly launch in viewModelScope and hand this
 * view model to helper suspend functions, which is why many backing fields are internal. For a
 * volume, checkEpub and downloadContents run first, then getEpubImpl and epubFileMoveTo. Each DRM
 * step that succeeds adds one to a shared decrypt-preparation counter.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.realm.model.RealmEpubContentsModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmEpubContentsRepository
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.model.request.ReplaceFormatForStoryRequestModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.domain.usecase.ReplaceFormatForStoryUseCase
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.dialog.view.StorageNotEnoughDialog
import com.telbevo.pubnxtapp.features.epubcontent.EpubContentDownloader
import com.telbevo.pubnxtapp.features.epubcontent.model.EpubDownloadModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel
import com.telbevo.pubnxtapp.features.viewer.model.FreePassContentModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.telbevo.pubnxtapp.util.convertExceptionToAPIResultModel
import com.telbevo.pubnxtapp.util.FileUtil
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt-style constructor injection supplies only the free-pass and story-format use cases;
 * repositories, DRM managers and downloaders are created directly inside the methods that use
 * them.
 */
@HiltViewModel
class EpubReaderViewModel @Inject constructor(
    private val freePassUseCase: FreePassUseCase,
    private val replaceFormatForStoryUseCase: ReplaceFormatForStoryUseCase,
) : BaseViewModel() {
    /**
     * Receives errors from the free-pass lookup and from downloadContents; token-fetch failures go
     * to funApiErrorCode instead.
     */
    internal val _errorCode = MutableLiveData<ErrorResultModel>()
    val errorCode: LiveData<ErrorResultModel> get() = _errorCode

    /*book part*/
    private val _epubDownloadData = MutableLiveData<File>()
    val epubDownloadData: LiveData<File> get() = _epubDownloadData

    internal val _storyEpubFileData = MutableLiveData<File>()
    val storyEpubFileData: LiveData<File> get() = _storyEpubFileData

    /**
     * Wrapped in SingleEvent so a one-shot "cannot open" signal can be consumed once rather than
     * replayed to every new observer.
     */
    internal val _cannotOpenContentFlag = MutableLiveData<SingleEvent<Boolean>>()
    val cannotOpenContentFlag: LiveData<SingleEvent<Boolean>> get() = _cannotOpenContentFlag

    // 閲覧可否確認用
    internal val _volumeReadingInfoData = MutableLiveData<Response<ReadingCheckResultVolumeModel>>()
    val volumeReadingInfoData: LiveData<Response<ReadingCheckResultVolumeModel>> get() = _volumeReadingInfoData

    // 価格取得用
    internal val _volumePriceInfoData = MutableLiveData<VolumePriceModel>()
    val volumePriceInfoData: LiveData<VolumePriceModel> get() = _volumePriceInfoData

    // 巻の購入結果
    internal val _purchaseVolumeResult =
        MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>>()
    val purchaseVolumeResult: LiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>> get() = _purchaseVolumeResult

    // 小説の価格
    internal val _storyPriceInfoData = MutableLiveData<Int>()
    val storyPriceInfoData: LiveData<Int> get() = _storyPriceInfoData

    // 小説のレンタル価格
    internal val _storyRentalPriceInfoData = MutableLiveData<StoryRentalPriceModel>()
    val storyRentalPriceInfoData: LiveData<StoryRentalPriceModel> get() = _storyRentalPriceInfoData

    // 閲覧可否確認用
    internal val _storyReadingInfoData = MutableLiveData<Response<StoryReadableModel>>()
    val storyReadingInfoData: LiveData<Response<StoryReadableModel>> get() = _storyReadingInfoData

    // FreePass取得用
    private val _freePassUpdateType = MutableLiveData<FreePassUpdateType>()
    /**
     * Falls back to NONE when nothing has been set yet, so callers never see null.
     */
    fun getFreePassUpdateType(): FreePassUpdateType {
        return _freePassUpdateType.value ?: FreePassUpdateType.NONE
    }

    private val _freePassTotalModel = MutableLiveData<FreePassTotalModel>()
    val freePassTotalModel: LiveData<FreePassTotalModel> get() = _freePassTotalModel

    // 無料パスで開けるコンテンツかどうか
    var hasFreePassContent: FreePassContentModel? = FreePassContentModel()

    // 小説の場合のトークン取得用
    internal val _storyDrmTokenResult = MutableLiveData<String>()
    val storyDrmTokenResult: LiveData<String> get() = _storyDrmTokenResult

    internal val _epubContentsData = MutableLiveData<RealmEpubContentsModel>()
    val epubContentsData: LiveData<RealmEpubContentsModel> get() = _epubContentsData

    /**
     * Counter of completed decrypt-preparation steps; each increment reads the current value and
     * adds one (unset becomes 1), and a failed download resets it to 0.
     */
    private val _epubDecryptPreparation = MutableLiveData<Int>()

    private val epubDecryptReady: LiveData<Int>
        get() = _epubDecryptPreparation
    /*book part end*/

    internal val _receiverId = MutableLiveData<EpubDownloadModel>()
    val receiverId: LiveData<EpubDownloadModel> get() = _receiverId

    private val _storyEpubDownloadData = MutableLiveData<EpubDownloadModel>()
    val storyEpubDownloadData : LiveData<EpubDownloadModel> get() = _storyEpubDownloadData

    private val _funApiErrorCode = MutableLiveData<ErrorResultModel>()
    val funApiErrorCode: LiveData<ErrorResultModel> get() = _funApiErrorCode

    /**
     * Becomes true after downloadContents finishes its token work and false when epubFileMoveTo
     * starts a move.
     */
    private val _isLicenseTokenReady = MutableLiveData<Boolean>()
    val isLicenseTokenReady: LiveData<Boolean>
        get() = _isLicenseTokenReady

    /**
     * Posts no result itself; loadPurchaseVolumePrice, an extension of this view model, posts it.
     */
    fun getPurchaseVolumePrice(titleId: String, volumeNumber: String) {
        viewModelScope.launch {
            loadPurchaseVolumePrice(titleId, volumeNumber)
        }
    }

    fun getPurchaseWaPrice(titleId: String, fileNo: String) {
        viewModelScope.launch {
            getPurchaseWaPriceCoroutine(titleId, fileNo)
        }
    }

    fun getPurchaseWaRentalPrice(titleId: String, fileNo: String) {
        viewModelScope.launch {
            getPurchaseWaRentalPriceCoroutine(titleId, fileNo)
        }
    }

    /**
     * isConfirmChargeFree and freePassConfirmFlg are passed through unchanged to
     * loadReadableStoryInfo.
     */
    fun fetchReadableStoryInfoData(
        titleId: String,
        volumeNumber: String,
        storyNumber: String,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean
    ) {
        viewModelScope.launch {
            loadReadableStoryInfo(
                titleId,
                volumeNumber,
                storyNumber,
                isConfirmChargeFree,
                freePassConfirmFlg
            )
        }
    }

    fun hasUserFreePassTotalForOpenContent() {
        hasUserFreePassTotal(FreePassUpdateType.OPEN_CONTENT)
    }

    /**
     * Records which action asked for the free-pass total before the request, so observers of
     * freePassTotalModel can tell why it arrived.
     */
    private fun hasUserFreePassTotal(freePassUpdateType: FreePassUpdateType) {
        viewModelScope.launch {
            // Set with .value rather than postValue because viewModelScope runs on the main
            // dispatcher, which makes the type readable at once through getFreePassUpdateType.
            _freePassUpdateType.value = freePassUpdateType
            runCatching {
                _freePassTotalModel.postValue(freePassUseCase.hasUserFreePassTotal())
            }.onFailure { err ->
                LogUtil.e("Error Response, hasUserFreePassTotal: " + err.message)
                // Prefers the code and message parsed from the API error body, falling back per
                // field to the exception message and its cause's message, with empty strings as
                // the last resort.
                val errorBody = convertExceptionToAPIResultModel(err)
                val errorResultModel = if (errorBody != null) {
                    ErrorResultModel(
                        code = errorBody.code ?: err.message.orEmpty(),
                        message = errorBody.message
                            ?: err.cause?.message.orEmpty()
                    )
                } else {
                    ErrorResultModel(
                        code = err.message.orEmpty(),
                        message = err.cause?.message.orEmpty()
                    )
                }
                _errorCode.postValue(errorResultModel)
            }
        }
    }

    /**
     * 購入情報のポスト
     */
    fun postPurchaseVolume(volumeList: List<PurchasableVolumeModel>) {
        // The return inside run leaves postPurchaseVolume entirely when the list is empty, so no
        // purchase request is launched; the title of the first volume is taken to stand for the
        // whole list.
        val requestPurchaseVolumeModel = run {
            val titleId = volumeList.firstOrNull()?.titleId ?: return
            val volumeNoList = volumeList.map { it.volume.volumeNo }
            RequestPurchaseVolumeModel(
                titleId,
                volumeNoList
            )
        }
        viewModelScope.launch {
            postPurchaseVolume(requestPurchaseVolumeModel)
        }
    }
    fun getTitleId(): String {
            // Tries the volume readability result first, then the story one, and returns an empty
            // string when neither has data.
            return volumeReadingInfoData.value?.data?.titleId ?: storyReadingInfoData.value?.data?.titleId ?: ""
    }
    /**
     * 閲覧可否確認
     */
    fun fetchReadableVolumeInfoData(
        titleId: String,
        volumeNumber: String,
        sampleFlg: Boolean = false
    ) {
        LogUtil.e("fetch readable info:" + titleId)
        viewModelScope.launch {
            loadReadableVolumeInfo(titleId, volumeNumber, sampleFlg)
        }
    }

    fun clearReadingCheckResult() {
        // Posting null also makes getVolumeNo and getStoryNo return empty strings until a new
        // story result arrives.
        _storyReadingInfoData.postValue(null)
    }

    /**
     * Uses postValue, so a getFreePassUpdateType call made right after may still see the old type.
     */
    fun clearFreePassUpdateType() {
        _freePassUpdateType.postValue(FreePassUpdateType.NONE)
    }

    /**
     * volumeNo取得
     * @return volumeNo
     */
    fun getVolumeNo(): String {
        // Read from the story readability result only, so it is empty for volume reading.
        return storyReadingInfoData.value?.data?.volumeNo ?: ""
    }

    /**
     * storyNo取得
     * @return storyNo
     */
    fun getStoryNo(): String {
        return storyReadingInfoData.value?.data?.fileNo ?: ""
    }

    /**
     * EPUBダウンロード(EPUB本用)
     */
    fun downloadContents(
        titleId: String,
        volumeNumber: String,
        sampleFlg: Boolean,
        promotionFlg: Int,
        url: RealmEpubContentsModel,
        context: Context
    ) {
        // Runs on the IO dispatcher because the license check and token processing do blocking DRM
        // and network work; the url and context parameters are not used here.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                getTokenAndProcess(titleId, volumeNumber, sampleFlg, promotionFlg)
            }.onSuccess {
                LogUtil.e("all task finish")
                // getTokenAndProcess catches its own token and processing failures, so this
                // success branch also runs after a failed token fetch, adding one more step to the
                // counter.
                _epubDecryptPreparation.postValue(
                    epubDecryptReady.value?.plus(1) ?: 1
                )
                _isLicenseTokenReady.postValue(true)
            }.onFailure { error ->
                _epubDecryptPreparation.postValue(0)
                LogUtil.e("Error Response, downloadContents: " + error.message)
                val errorResultModel = ErrorResultModel(
                    code = error.message.orEmpty(),
                    message = error.cause?.message.orEmpty()
                )
                _errorCode.postValue(errorResultModel)
            }
        }
    }

    /**
     * Returns early when a license for the content already exists; otherwise it fetches a license
     * token and processes it with retries.
     */
    private suspend fun getTokenAndProcess(
        titleId: String,
        volumeNumber: String,
        sampleFlg: Boolean,
        promotionFlg: Int
    ) {
        val token = kotlin.runCatching {
            // The content ID joins title and volume with no separator: title "T1" and volume "003"
            // give "urn:telbevo:cid:T1003".
            val existsLicense = DRMManager().isExistsLicense("urn:telbevo:cid:${titleId}${volumeNumber}")
            if (existsLicense) {
                _epubDecryptPreparation.postValue(
                    epubDecryptReady.value?.plus(1) ?: 1
                )
                // runCatching is inline, so this return leaves getTokenAndProcess itself, skipping
                // token processing, the error post and the end logs.
                return
            }
            EpubViewerRepository().getLicenseToken(
                titleId,
                volumeNumber,
                if (sampleFlg) {
                    1
                } else {
                    0
                },
                promotionFlg
            )
        }
        // A successful response with a null result skips processing without reporting an error.
        token.getOrNull()?.let {
            LogUtil.e("token get ${it.resultCd}")
            it.result?.let { result ->
                runCatching {
                    // Here the Boolean is appended as text, so title "T1", volume "003" and no
                    // sample give cid "T1003false".
                    val cid = titleId + volumeNumber + sampleFlg
                    autoProcessToken(
                        cid,
                        result.token,
                        titleId,
                        volumeNumber
                    )
                }.onFailure { error ->
                    error.printStackTrace()
                }
            }
        }
        // Token failures go to funApiErrorCode and are not rethrown, so downloadContents still
        // treats the call as finished.
        token.onFailure {
            val errorResultModel = ErrorResultModel(
                code = it.message.orEmpty(),
                message = it.cause?.message.orEmpty()
            )
            _funApiErrorCode.postValue(errorResultModel)
        }
        LogUtil.e("token task launch end")
        LogUtil.e("token task end")
    }

    /**
     * EPUBの確認処理を開始する
     */
    fun checkEpub(
        titleId: String,
        volumeNumber: String,
        sampleFlg: Boolean,
        promotionFlg: Int,
        type: Int
    ): RealmEpubContentsModel {
        // The returned model is a fresh instance built before the launched task starts, so callers
        // get it back before checkEpubTask has run.
        val epubUrl = RealmEpubContentsModel()
        viewModelScope.launch {
            checkEpubTask(
                titleId,
                volumeNumber,
                sampleFlg,
                promotionFlg,
                type
            )
        }
        return epubUrl
    }

    /**
     * 小説用リーダーを開く
     */
    fun openReaderForStory(
        model: StoryReadableModel,
        openReader: (readableModel: StoryReadableModel) -> Unit,
        downloadFile: (epubUrl: RealmEpubContentsModel) -> Unit
    ) {
        // Runs on IO; openReader and downloadFile are callbacks that openReaderForStoryCoroutine
        // decides when to call.
        viewModelScope.launch(Dispatchers.IO) {
            openReaderForStoryCoroutine(
                model,
                openReader,
                downloadFile
            )
        }
    }

    /**
     * Any exception from building the request or running the use case is swallowed, so callers
     * continue whether or not the format replacement worked.
     */
    internal suspend fun replaceFormatForStory(readableModel: StoryReadableModel, dcfFile: File) {
        try {
            val params = ReplaceFormatForStoryRequestModel(readableModel, dcfFile)
            processUseCase(
                replaceFormatForStoryUseCase,
                params,
                { }
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Runs synchronously on the calling thread; a downloaded result is delivered only through
     * storyEpubDownloadData.
     */
    fun getEpubImplForStory(
        context: Context,
        epubUrl: RealmEpubContentsModel,
    ): String {
        runCatching {
            val epubContentDownloader = EpubContentDownloader()
            // Checks free storage before downloading; on shortage it shows a dialog using the
            // passed context.
            if (!epubContentDownloader.isCanDownloadEpubContents(context.applicationContext))
            {
                val storageNotEnoughDialog = StorageNotEnoughDialog()
                storageNotEnoughDialog.openDialog(context)
                LogUtil.e("Download error: There is not enough free space on this device")
                // This non-local return leaves the method, so nothing is posted and the failure
                // branch does not run.
                return ""
            }
            epubContentDownloader.downloadEpubDcf(
                context,
                epubUrl
            )
        }.onSuccess {
            _storyEpubDownloadData.postValue(it)
        }.onFailure {
            it.printStackTrace()
            _errorCode.postValue(ErrorResultModel(it.message.orEmpty(), it.cause?.message.orEmpty()))
        }
        // Every path returns an empty string; the file itself arrives through LiveData.
        return ""
    }

    private suspend fun autoProcessToken(
        cid: String,
        token: String,
        titleId: String,
        volumeNo: String
    ) {
        // The token is processed once here, and its Boolean outcome is then handed to the retried
        // attempt.
        val process = processToken(
            cid,
            token,
            ProcessTokenType.VOLUME,
            titleId,
            volumeNo
        )
        // With times = 3, attempts one and two are caught and followed by waits of 100 ms and 200
        // ms; the third attempt's exception reaches getTokenAndProcess, which prints it.
        retryIO(3) { autoProcessTokenAttempt(process) }
    }

    private suspend fun processToken(
        cid: String,
        xml: String,
        type: ProcessTokenType,
        titleId: String,
        volumeNo: String
    ): Boolean {
        var process = false
        runCatching {
            val manager = DRMManager()
            manager.processToken(
                cid,
                xml,
                type,
                titleId,
                "",
                volumeNo
            )
        }.onSuccess {
            // process only records that the DRM call did not throw; the manager's own Boolean
            // result decides whether the counter moves.
            process = true
            if (it) {
                _epubDecryptPreparation.postValue(
                    epubDecryptReady.value?.plus(1) ?: 1
                )
            }
        }
        return process
    }

    /**
     * Unlike the volume path, no license-existence check is made before the story token is
     * processed.
     */
    fun processTokenForStory(cid: String, token: String, titleId: String, storyNo: String) {
        viewModelScope.launch {
            processTokenForStoryTask(
                token,
                cid,
                titleId,
                storyNo
            )
        }
    }

    fun getEpubImpl(
        context: Context,
        epubUrl: RealmEpubContentsModel
    ): String {
        // Returns before getEpubImplTask runs; its results arrive through LiveData.
        viewModelScope.launch {
            getEpubImplTask(
                context,
                epubUrl
            )
        }
        return ""
    }

    fun epubFileMoveToForStory(
        file: File,
        context: Context,
        toFile: String,
    ) {
        viewModelScope.launch {
            epubFileMoveToForStory(
                context,
                file,
                toFile
            )
        }
    }

    /**
     * Moves a downloaded file into the app's files directory and posts the file named by toFile,
     * but only when the move reports success.
     */
    fun epubFileMoveTo(file: File, toFile: String) {
        viewModelScope.launch {
            val path = PubnxtApplication.appContext.filesDir
            val result = kotlin.runCatching {
                // Cleared before moving so observers do not treat the earlier token state as
                // belonging to the new file.
                _isLicenseTokenReady.postValue(false)
                // The destination is named by toFile, so the posted file is the one just moved.
                val epubFile = File(path.absolutePath + File.separator + toFile)
                FileUtil().moveFile(
                    file,
                    epubFile
                )
            }
            result.onSuccess {
                // Built from toFile, not from the moved file's name, and its existence is only
                // logged.
                val moveFile = File(path, toFile)
                LogUtil.e(
                    "epub file exists?" + moveFile.exists() + " but result" + it
                )
                if (it) {
                    _epubDownloadData.postValue(moveFile)
                }
            }
            result.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Writes to the Realm repository on the caller's thread, not in a coroutine.
     */
    fun setDownloadedDate(contentsId: String, downloadedDate: Date?){
        val epubContentsRepository = RealmEpubContentsRepository()
        epubContentsRepository.setEpubDownloadedDate(contentsId,downloadedDate)
    }

    /**
     * Retries a suspend block with exponential backoff: the delay starts at initialDelay, is
     * multiplied by factor after each failure and is capped at maxDelay, giving 100, 200, 400,
     * 800, then 1000 ms with the defaults.
     */
    private suspend fun <T> retryIO(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 1000,    // 1 second
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // Only times - 1 attempts are guarded here, so the last attempt below can throw; times of
        // 1 or less runs the block once with no retry.
        repeat(times - 1) { attempt ->
            try {
                FirebaseCrashlyticsManager.logFirebase("retryIO try ${attempt+1} times")
                // A non-local return from inside repeat ends retryIO with the first successful
                // result.
                return block()
            } catch (e: Exception) {
                e.printStackTrace()
                // Each failed attempt is printed and sent to Crashlytics before the backoff delay.
                FirebaseCrashlyticsManager.logException(e)
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // Called outside any try, so this attempt's exception reaches the caller.
        return block() // last attempt
    }
}
