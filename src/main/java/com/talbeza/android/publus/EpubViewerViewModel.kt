/*
 * Backs an EPUB reader screen. It loads volume, story, price, recommendation, share and
 * after-reading data through injected repositories and use cases, and publishes the results as
 * LiveData for the screen to observe. Every network call runs in viewModelScope, and every failure
 * ends up as an ErrorResultModel on errorCode. The reading-info loaders also emit an Int result
 * code on event, so a collector can react to success or failure without knowing which loader ran.
 * The other public methods post one-shot flags that ask the screen to open content, show the
 * toolbar or move to another screen. The titleId, volumeNumber, storyNumber and contentNumberType
 * fields are shared state that the caller must set before achieveReadMission runs.
 */
package com.talbeza.android.publus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.SalesType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmConfigRepository
import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel
import com.telbevo.pubnxtapp.domain.model.MissionAchieveReadModel
import com.telbevo.pubnxtapp.domain.model.request.AchieveReadMissionRequestModel
import com.telbevo.pubnxtapp.domain.usecase.AchieveReadMissionUseCase
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteListModel
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository
import com.telbevo.pubnxtapp.features.purchase.model.ChargeCompletedCheckResponseModel
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.features.title.volume.model.DisplayTitleVolumeInfoModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeMiniModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadingInfoModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeReadingInfoModel
import com.telbevo.pubnxtapp.features.viewer.repository.EpubViewerRepository
import com.telbevo.pubnxtapp.util.LifecycleStateFlow
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.convertExceptionToAPIResultModel
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Every coroutine started here runs in viewModelScope, so outstanding requests are cancelled when
 * the ViewModel is cleared. Callbacks that arrive after that point never touch the LiveData
 * fields.
 */
@HiltViewModel
open class EpubViewerViewModel @Inject constructor(
    private val repository: EpubViewerRepository,
    private val storyListRepository: TitleStoryListRepository,
    // 無料パスバナーリンク表示
    private val freePassUseCase: FreePassUseCase,
    // ミッション・達成通知API
    private val missionAchieveReadMissionUseCase: AchieveReadMissionUseCase
) : BaseViewModel() {
    var isSample = false
    var price = 0

    //next content
    var nextContent: VolumeMiniModel? = null
        get() = readingInfo.value?.next

    //Exception
    internal val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    /**
     * Holds the most recent failure from any loader. Each entry takes the throwable's message and
     * its cause's message, and a missing one becomes an empty string. Because LiveData keeps the
     * last value, a new observer receives the latest error again.
     */
    val errorCode: LiveData<ErrorResultModel> = _errorCode
    val lifecycleStateFlow = LifecycleStateFlow()

    /**
     * The int values, 0 for SUCCESS and 1 for FAILURE, are what the loaders emit on event, so
     * collectors compare against these values rather than against enum instances.
     */
    enum class GetReadingInfoEvent(val int: Int) {
        SUCCESS(0),
        FAILURE(1),
    }

    /**
     * A MutableSharedFlow created with default arguments has no replay and no buffer. An emit made
     * while nothing is subscribed is dropped, so the screen must be collecting before a loader
     * finishes.
     */
    private val _event = MutableSharedFlow<Int>()
    /**
     * This calls shareIn once, which starts an eagerly shared flow in viewModelScope with
     * replay 0. A collector therefore only sees codes emitted after it started collecting.
     */
    val event: SharedFlow<Int> = _event.shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _readingInfo by lazy { MutableLiveData<VolumeReadingInfoModel>() }
    val readingInfo: LiveData<VolumeReadingInfoModel> = _readingInfo

    private val _volumeReadingInfo by lazy { MutableLiveData<VolumeReadingInfoModel>() }
    val volumeReadingInfo: LiveData<VolumeReadingInfoModel> = _volumeReadingInfo

    internal val _volumePriceInfoData by lazy { MutableLiveData<VolumePriceModel>() }
    val volumePriceInfoData: LiveData<VolumePriceModel> = _volumePriceInfoData

    private val _storyReadingInfo by lazy { MutableLiveData<StoryReadingInfoModel>() }
    val storyReadingInfo: LiveData<StoryReadingInfoModel> = _storyReadingInfo

    private val _nextVolumeReadingInfo by lazy { MutableLiveData<VolumeReadingInfoModel>() }
    val nextVolumeReadingInfo: LiveData<VolumeReadingInfoModel> = _nextVolumeReadingInfo

    private val _volumeAfterReadingInfo by lazy { MutableLiveData<Response<VolumeAfterReadingModel>>() }
    val volumeAfterReadingInfo: LiveData<Response<VolumeAfterReadingModel>> = _volumeAfterReadingInfo

    private val _storyAfterReadingInfo by lazy { MutableLiveData<StoryAfterReadingModel>() }
    val storyAfterReadingInfo: LiveData<StoryAfterReadingModel> = _storyAfterReadingInfo

    private val _storyDetailInfo by lazy { MutableLiveData<StoryDetailModel>() }
    val storyDetailInfo: LiveData<StoryDetailModel> = _storyDetailInfo

    private val _userFavoriteList by lazy { MutableLiveData<UserFavoriteListModel>() }
    val userFavoriteList: LiveData<UserFavoriteListModel> = _userFavoriteList

    private val _requestOpenVolumeFlag by lazy { MutableLiveData<Boolean>() }
    val requestOpenVolumeFlag: LiveData<Boolean> = _requestOpenVolumeFlag

    private val _requestOpenNextVolumeFlag by lazy { MutableLiveData<Boolean>() }
    val requestOpenNextVolumeFlag: LiveData<Boolean> = _requestOpenNextVolumeFlag

    private val _requestOpenNextStoryFlag by lazy { MutableLiveData<Boolean>() }
    val requestOpenNextStoryFlag: LiveData<Boolean> = _requestOpenNextStoryFlag

    private val _requestFinishActivityFlag by lazy { MutableLiveData<DisplayTitleVolumeInfoModel>() }
    val requestFinishActivityFlag: LiveData<DisplayTitleVolumeInfoModel> = _requestFinishActivityFlag

    private val _toolBarShowFlag by lazy { MutableLiveData<Boolean>() }
    val toolBarShowFlag: LiveData<Boolean> = _toolBarShowFlag

    // おすすめ
    internal val _recommend by lazy { MutableLiveData<RecommendGenreListModel>() }
    val recommend: LiveData<RecommendGenreListModel> = _recommend

    /**
     * These default to empty strings. achieveReadMission builds its request from them, so they
     * must be assigned before it is called.
     */
    var titleId = ""
    var volumeNumber = ""
    var storyNumber = ""

    val nextVolume: VolumeModel
        get() {
            // The getter for nextContent is read on every access and derives its value from
            // readingInfo, so this is null until a getReadingInfo result has been delivered.
            return when (nextContent) {
                // Without a next item, an empty placeholder is returned instead of null. For
                // example, every string field is "" and every count is 0.
                null -> VolumeModel("", "", "", 0, 0, 0)
                else -> VolumeModel(
                    nextContent!!.volumeNo,
                    "",
                    nextContent!!.volumeNo,
                    0,
                    0,
                    0
                )
            }
        }

    /**
     * The !! throws a NullPointerException when no StoryDetailModel has been posted to the
     * next-reading LiveData. nextReadingInfo is the null-tolerant alternative.
     */
    val nextStory: StoryDetailModel
        get() {
            return nextReadingInfoState.value!!
        }

    private val _freePassBannerLinkModel by lazy { MutableLiveData<FreePassBannerLinkModel>() }
    val freePassBannerLinkModel: LiveData<FreePassBannerLinkModel> = _freePassBannerLinkModel

    // シェアデータ
    private val _shareData by lazy { MutableLiveData<TitleShareDataResponseModel>() }
    val shareData: LiveData<TitleShareDataResponseModel> = _shareData

    private val _nextReadingInfo by lazy { MutableLiveData<StoryDetailModel>() }
    val nextReadingInfoState: LiveData<StoryDetailModel> = _nextReadingInfo

    /**
     * The default VOLUME makes achieveReadMission return without a request until the caller
     * switches this to another ContentsType.
     */
    var contentNumberType: ContentsType = ContentsType.VOLUME

    /**
     * シェアデータの取得
     */
    fun getShareData(titleId: String) {
        viewModelScope.launch {
            runCatching {
                storyListRepository.getShareData(titleId = titleId)
            }.onSuccess {
                // In viewModelScope this runs on the main dispatcher, so .value delivers the
                // result to active observers at once. It is then cleared to null so that a later
                // observer, for example after a configuration change, does not receive the same
                // share data again.
                _shareData.value = it
                _shareData.value = null
            }.onFailure {
                LogUtil.e("Error Response, getShareData: " + it.message)
                // Failures do not reset shareData. They only surface through errorCode.
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * 表示対象となる作品の情報を取得
     */
    fun getReadingInfo(titleId: String, volumeNumber: String = "", storyNumber: String = "") {
        viewModelScope.launch {
            runCatching {
                // This always calls the repository with the sample flag set to true, whatever the
                // caller's situation. The result is stored in readingInfo, which nextContent and
                // nextVolume read.
                repository.getReadingInfoByVolume(titleId, volumeNumber, true)
            }.onSuccess {
                // postValue defers the update to the main looper, while emit runs now. A collector
                // reacting to SUCCESS may therefore read readingInfo.value before the new result
                // has landed, so it should observe readingInfo instead.
                _readingInfo.postValue(it)
                _event.emit(GetReadingInfoEvent.SUCCESS.int)
            }.onFailure {
                // FAILURE is emitted before the error is logged and posted, so event collectors
                // learn of the failure before errorCode observers do.
                _event.emit(GetReadingInfoEvent.FAILURE.int)
                LogUtil.e("Error Response, getViewerReadingInfo: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * 表示対象となる作品の情報を取得
     */
    fun getVolumeReadingInfo(titleId: String, volumeNumber: String = "", sampleFlg: Boolean) {
        viewModelScope.launch {
            runCatching {
                // This works like getReadingInfo, but the caller chooses the sample flag and the
                // result goes to volumeReadingInfo. Both share the same event stream, so a SUCCESS
                // code does not say which of them finished.
                repository.getReadingInfoByVolume(titleId, volumeNumber, sampleFlg)
            }.onSuccess {
                _volumeReadingInfo.postValue(it)
                _event.emit(GetReadingInfoEvent.SUCCESS.int)
            }.onFailure {
                _event.emit(GetReadingInfoEvent.FAILURE.int)
                LogUtil.e("Error Response, getViewerReadingInfo: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * チャージ後画面のデータ
     */
    private val _chargeStateAndPrice by lazy { MutableLiveData<ChargeCompletedCheckResponseModel>() }
    /**
     * This is a snapshot of the current value, not an observable. It returns null until something
     * posts a charge result.
     */
    val chargeStateAndPrice: ChargeCompletedCheckResponseModel?
        get() = _chargeStateAndPrice.value

    fun getPurchaseVolumePrice(titleId: String, volumeNumber: String) {
        viewModelScope.launch {
            // The helper extends this ViewModel, and the work is launched in viewModelScope so it
            // is cancelled on clear.
            fetchPurchaseVolumePrice(titleId, volumeNumber)
        }
    }

    fun getRecommendGenre(titleId: String) {
        viewModelScope.launch {
            // おすすめのリクエストとハンドリング
            fetchRecommendGenre(titleId)
        }
    }

    /**
     * ボリュームを開く
     */
    fun requestOpenVolume() {
        // Each request posts true again instead of toggling. Because LiveData retains its last
        // value, an observer that re-subscribes receives true once more, so the screen must
        // tolerate repeated deliveries.
        _requestOpenVolumeFlag.postValue(true)
    }

    /**
     * 次ボリュームを開く
     */
    fun requestOpenNextVolume() {
        _requestOpenNextVolumeFlag.postValue(true)
    }
    /**
     * This nullable getter reads the same LiveData as nextStory but returns null instead of
     * throwing when nothing is set.
     */
    val nextReadingInfo: StoryDetailModel?
        get() = _nextReadingInfo.value
    /**
     * 次の話を開く
     */
    fun requestOpenNextStory() {
        _requestOpenNextStoryFlag.postValue(true)
    }

    /**
     * ツールバーを表示にする
     */
    fun showViewerToolBar() {
        _toolBarShowFlag.postValue(true)
    }

    /**
     * 指定したTitle相当画面へ遷移する
     */
    fun requestScreenTransition(titleId: String, titleName: String?) {
        // The target title id and optional name travel in the posted model, so the observer has
        // what it needs to finish and navigate.
        _requestFinishActivityFlag.postValue(DisplayTitleVolumeInfoModel(titleId, titleName))
    }

    /**
     * 表示対象となる作品の情報を取得
     */
    fun getStoryReadingInfo(titleId: String, volumeNumber: String = "", storyNumber: String) {
        viewModelScope.launch {
            runCatching {
                // The story number selects the episode, and the result lands in storyReadingInfo.
                // Success and failure are also reported on event with the same codes as the volume
                // loaders.
                repository.getReadingInfoByStory(titleId, volumeNumber, storyNumber)
            }.onSuccess {
                _storyReadingInfo.postValue(it)
                _event.emit(GetReadingInfoEvent.SUCCESS.int)
            }.onFailure {
                _event.emit(GetReadingInfoEvent.FAILURE.int)
                LogUtil.e("Error Response, getViewerReadingInfoByStory: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * Unlike the public loaders, this one emits nothing on event. Its only outputs are
     * nextVolumeReadingInfo and, on failure, errorCode.
     */
    private fun getNextVolumeReadingInfo(
        titleId: String,
        volumeNumber: String,
        sampleFlg: Boolean
    ) {
        viewModelScope.launch {
            runCatching {
                repository.getReadingInfoByVolume(titleId, volumeNumber, sampleFlg)
            }.onSuccess {
                _nextVolumeReadingInfo.postValue(it)
            }.onFailure {
                LogUtil.e("Error Response, getViewerReadingInfo: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun openDialog() {
        // This only writes a debug log and changes no state.
        LogUtil.d("🌟🌟🌟🌟🌟 openDialog:")
    }

    /**
     * The server's reply is discarded. The caller only learns of failures, through errorCode.
     */
    fun registerReadingHistoryForVolume(
        titleId: String,
        volumeNumber: String,
        sampleFlg: Boolean
    ) {
        viewModelScope.launch {
            runCatching {
                repository.registerReadHistoryForVolume(titleId, volumeNumber, sampleFlg)
            }.onFailure {
                LogUtil.e("Error Response, registerReadHistoryForVolume: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun registerReadingHistoryForStory(
        titleId: String,
        volumeNumber: String,
        fileNo: String
    ) {
        viewModelScope.launch {
            runCatching {
                repository.registerReadHistoryForStory(titleId, volumeNumber, fileNo)
            }.onFailure {
                LogUtil.e("Error Response, registerReadHistoryForStory: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun checkNextReadingInfo(content: IPurchasableContent) {
        // Only VolumeModel content triggers a lookup, and any other IPurchasableContent is
        // ignored. The sample flag is true only when hasSample equals 1, so 0 or 2 both give
        // false.
        if (content is VolumeModel) {
            getNextVolumeReadingInfo(
                titleId,
                content.volumeNo,
                content.hasSample == 1
            )
        }
    }

    /**
     * ユーザーの「お気に入り」リスト取得
     */
    fun getUserFavoriteList_2() {
        viewModelScope.launch {
            runCatching {
                // A fresh FavoriteRepository is built on every call. The fetched list is posted
                // to userFavoriteList.
                FavoriteRepository().getUserFavoriteList("FAVORITE", true)
            }.onSuccess {
                _userFavoriteList.postValue(it)
            }.onFailure {
                LogUtil.e("Error Response, getUserFavoriteList: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun postFavorite(titleId: String) {
        viewModelScope.launch {
            postFavoriteRequest(titleId)
        }
    }

    fun postGood(titleId: String, volumeNumber: String, fileNo: String) {
        viewModelScope.launch {
            // The id, volume and file number are forwarded unchanged to the helper that performs
            // the request.
            postGoodRequest(titleId, volumeNumber, fileNo)
        }
    }

    /**
     * 巻の読了後情報を取得
     */
    fun getVolumeAfterReading(titleId: String, volumeNumber: String, sampleFlg: Boolean) {
        viewModelScope.launch {
            runCatching {
                repository.getVolumeAfterReading(titleId, volumeNumber, sampleFlg)
            }.onSuccess {
                // The whole Response wrapper is posted rather than an unwrapped model, so
                // observers must inspect it themselves.
                _volumeAfterReadingInfo.postValue(it)
            }.onFailure {
                LogUtil.e("Error Response, getVolumeAfterReading: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * 話の読了後情報を取得
     */
    fun getStoryAfterReading(titleId: String, volumeNumber: String, fileNo: String) {
        viewModelScope.launch {
            runCatching {
                repository.getStoryAfterReading(titleId, volumeNumber, fileNo)
            }.onSuccess {
                _storyAfterReadingInfo.postValue(it)
            }.onFailure {
                LogUtil.e("Error Response, getStoryAfterReading: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun getSeq(): String {
        // This and the getters below read storyDetailInfo's current value and fall back to a
        // default, an empty string or false, when no story detail is loaded.
        return storyDetailInfo.value?.titleId ?: ""
    }

    fun getContentName(): String {
        return storyDetailInfo.value?.titleName ?: ""
    }

    fun getReadable(): Boolean {
        return storyDetailInfo.value?.readable ?: false
    }

    fun getGuestId(): String {
        // This reads the stored user id from Realm through a new repository instance on each call.
        return RealmTelbeVoUserInfoRepository().getFunUserId()
    }

    /**
     * When no story detail is loaded, or its rentalFlag is null, this reports
     * SalesType.FOR_SALES.value, as text.
     */
    fun getSalesType(): String = (storyDetailInfo.value?.rentalFlag ?: SalesType.FOR_SALES.value).toString()

    fun postReadFinish(titleId: String, volumeNumber: String, fileNo: String) {
        // The config flag is checked on the calling thread before launching. Once it reads true,
        // later calls send nothing.
        if (!RealmConfigRepository().getIsSentFirstRead()) {
            viewModelScope.launch {
                postFirstReadFinishRequest(titleId, volumeNumber, fileNo)
            }
        }
    }

    /**
     * 無料パスバナーリンク表示の取得
     */
    fun hasBannerLinkFreePass() {
        viewModelScope.launch {
            runCatching {
                // The use case result is posted directly, so any exception it throws lands in
                // onFailure below.
                _freePassBannerLinkModel.postValue(freePassUseCase.hasBannerLinkFreePass())
            }.onFailure {
                LogUtil.e("Error Response, hasUserFreePassTotal: " + it.message)
                // Error fields prefer the parsed API model. For example, with a parsed code and
                // message those values are used. With no parsed model, the exception message and
                // its cause's message are used, and "" when those are null.
                val model = convertExceptionToAPIResultModel(it)
                _errorCode.postValue(
                    ErrorResultModel(
                        model?.code ?: it.message ?: "",
                        model?.message ?: it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * ミッション・達成通知API
     */
    fun achieveReadMission() {
        // ミッションの対象化判定
        if (contentNumberType == ContentsType.VOLUME) {
            // Volume content never counts toward the read mission, so no request is made.
            return
        }
        // API実行
        viewModelScope.launch {
            try {
                val requestModel =
                    AchieveReadMissionRequestModel(titleId, volumeNumber, storyNumber)
                // The success callback deliberately does nothing with the returned
                // MissionAchieveReadModel.
                processUseCase(
                    missionAchieveReadMissionUseCase,
                    requestModel,
                    { _: MissionAchieveReadModel -> }
                )
            } catch (e: Exception) {
                // Failures are only reported to Crashlytics and do not reach errorCode, so the
                // screen shows nothing when the mission call fails.
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }
}
