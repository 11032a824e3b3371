/*
 * Backs the title information screen by loading a title's story detail and volume detail, exposing
 * them through LiveData, and handling favorites, purchases, free pass totals, sharing and opening
 * the reader. loadVolumeAndStoryDetailData is the main path: it picks use cases and repository
 * calls by tab type, then feeds the results through setStoryDetailView and the Realm lookups into
 * the story list, volume list and local reading-state maps. Nearly every write uses postValue from
 * viewModelScope coroutines, so observers see the latest value after the main thread dispatches
 * it. Accessors such as titleId, storyList and remainCount read those LiveData values and fall
 * back to empty strings, empty collections or zero before anything has loaded.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbeza.android.publus.EpubViewerActivity
import com.talbeza.android.publus.common.ContentFormat
import com.talbeza.android.publus.common.ContentType
import com.telbevo.pubnxtapp.common.enums.CampaignType
import com.telbevo.pubnxtapp.common.enums.ContentsType
import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.domain.model.APIResultModel
import com.telbevo.pubnxtapp.domain.model.CampaignModel
import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.model.request.GetStoryDetailRequestModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetStoryDetailFromLibraryCloseUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetStoryDetailFromLibraryUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetStoryDetailUseCase
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.favorite.model.RequestFavoriteModel
import com.telbevo.pubnxtapp.features.favorite.repository.FavoriteRepository
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.features.title.information.repository.TitleInformationRepository
import com.telbevo.pubnxtapp.features.title.model.ChargeFreeTimeModel
import com.telbevo.pubnxtapp.features.title.model.TitleInformationResultModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryDetailModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.features.title.story.view.IStoryListShowableViewModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeDetailModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeListDataModel
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.convertExceptionToAPIResultModel
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Injected with the repositories and use cases it calls, and implements
 * IStoryListShowableViewModel so shared story-list code can read its state and call its
 * readability and price checks.
 */
@HiltViewModel
class TitleInformationViewModel @Inject constructor(
    internal val titleInfoRepository: TitleInformationRepository,
    private val storyListRepository: TitleStoryListRepository,
    private val favoriteRepository: FavoriteRepository,
    private val purchaseRepository: PurchaseRepository,
    private val freePassUseCase: FreePassUseCase,
    private val getStoryDetailUseCase: GetStoryDetailUseCase,
    private val getStoryDetailFromLibraryUseCase: GetStoryDetailFromLibraryUseCase,
    private val getStoryDetailFromLibraryCloseUseCase: GetStoryDetailFromLibraryCloseUseCase
) : BaseViewModel(), IStoryListShowableViewModel {

    /**
     * Internal rather than private so other code in the module can post errors into the same
     * stream the screen observes.
     */
    internal val _errorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData<ErrorResultModel> ()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    /**
     * Wrapped in SingleEvent so a cannot-open signal is handled once and is not replayed to
     * observers that attach later.
     */
    internal val _cannotOpenContentFlag: MutableLiveData<SingleEvent<Boolean>> by lazy { MutableLiveData<SingleEvent<Boolean>>() }
    val cannotOpenContentFlag: LiveData<SingleEvent<Boolean>> = _cannotOpenContentFlag

    private val _titleInformationData: MutableLiveData<StoryDetailModel> by lazy {
        MutableLiveData<StoryDetailModel>()
    }
    val titleInformationData: LiveData<StoryDetailModel> = _titleInformationData

    private val _campaignList: MutableLiveData<List<CampaignModel>> by lazy { MutableLiveData<List<CampaignModel>>() }
    val campaignList: LiveData<List<CampaignModel>> = _campaignList

    private val _titleVolumeListDataModel: MutableLiveData<VolumeListDataModel> by lazy { MutableLiveData<VolumeListDataModel>() }
    val titleVolumeListDataModel: LiveData<VolumeListDataModel> = _titleVolumeListDataModel

    /**
     * Lazily built empty detail that only seeds titleVolumeDetailData below; later loads replace
     * that var and never change this field.
     */
    private val _titleVolumeDetailData: VolumeDetailModel by lazy { VolumeDetailModel() }
    /**
     * Plain var rather than LiveData, so assigning it notifies no one;
     * loadVolumeAndStoryDetailData and clearModel overwrite it.
     */
    var titleVolumeDetailData = _titleVolumeDetailData

    private val _titleStoryListDataModel: MutableLiveData<StoryListDataModel> by lazy {
        MutableLiveData<StoryListDataModel>()
    }
    val titleStoryListDataModel: LiveData<StoryListDataModel> = _titleStoryListDataModel

    //for free pass
    private val _freePassUpdateType: MutableLiveData<FreePassUpdateType> by lazy { MutableLiveData<FreePassUpdateType>() }

    /**
     * Holds whether the last story detail reported a free pass count above zero; containsFreePass
     * reads it and is false until the first load.
     */
    private val _containsFreePass: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val containsFreePassLiveData: LiveData<Boolean> = _containsFreePass

    private val _freePassBannerLinkModel: MutableLiveData<FreePassBannerLinkModel> by lazy {
        MutableLiveData<FreePassBannerLinkModel>()
    }
    val freePassBannerLinkModel: LiveData<FreePassBannerLinkModel> = _freePassBannerLinkModel

    private val _freePassTotalModel: MutableLiveData<FreePassTotalModel> by lazy {
        MutableLiveData<FreePassTotalModel>()
    }
    val freePassTotalModel: LiveData<FreePassTotalModel> = _freePassTotalModel

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread; onCleared drops any
     * that are still queued.
     */
    private val _freePassHandler : Handler = Handler(Looper.getMainLooper())
    val freePassHandler : Handler
        get() = _freePassHandler

    /**
     * Keys are the title id joined with the volume number, as built in fetchRealmVolumeInfoMap.
     */
    private val _realmVolumeInfoMap: MutableLiveData<Map<String, RealmVolumeModel>> by lazy { MutableLiveData<Map<String, RealmVolumeModel>>() }
    val realmVolumeInfoMap: LiveData<Map<String, RealmVolumeModel>> = _realmVolumeInfoMap

    private val _realmReadingVolumeSeq: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val realmReadingVolumeSeq: LiveData<String> = _realmReadingVolumeSeq

    /**
     * Keys are the title name, story title id and story number joined, as built in
     * fetchRealmStoryInfoMap.
     */
    private val _realmStoryInfoMap: MutableLiveData<Map<String, RealmStoryModel>> by lazy { MutableLiveData<Map<String, RealmStoryModel>>() }
    val realmStoryInfoMap: LiveData<Map<String, RealmStoryModel>> = _realmStoryInfoMap

    private val _realmReadingStorySeq: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val realmReadingStorySeq: LiveData<String> = _realmReadingStorySeq

    /**
     * Overrides the interface's backing field so the shared readability check can post its result
     * here.
     */
    override val _storyReadableState: MutableLiveData<Response<StoryReadableModel>> by lazy { MutableLiveData<Response<StoryReadableModel>>() }
    override val storyReadableModel: LiveData<Response<StoryReadableModel>> = _storyReadableState

    private val _titleInformationScrollTopFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val titleInformationScrollTopFlag: LiveData<Boolean> =
        _titleInformationScrollTopFlag

    internal val _recommend: MutableLiveData<RecommendGenreListModel> by lazy {
        MutableLiveData<RecommendGenreListModel> ()
    }
    val recommend: LiveData<RecommendGenreListModel> = _recommend

    private val _titleInformationTabSelectType: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val titleInformationTabSelectType: LiveData<Int> =
        _titleInformationTabSelectType

    private val _volPurchaseFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val volPurchaseFlag: LiveData<Boolean> = _volPurchaseFlag

    private val _strPurchaseFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val strPurchaseFlag: LiveData<Boolean> = _strPurchaseFlag

    /**
     * postValue lets these setters run from any thread; if several values are posted before the
     * main thread dispatches, observers see only the last one.
     */
    fun setVolPurchaseFlag(flg: Boolean) {
        _volPurchaseFlag.postValue(flg)
    }

    fun setStrPurchaseFlag(flg: Boolean) {
        _strPurchaseFlag.postValue(flg)
    }

    fun setTopScrollFlag(flg: Boolean){
        _titleInformationScrollTopFlag.postValue(flg)
    }

    /**
     * Each purchase result code is wrapped in SingleEvent so a dialog or navigation triggered by
     * it fires once.
     */
    private val _purchaseVolumeResult: MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>> by lazy { MutableLiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>>() }
    val purchaseVolumeResult: LiveData<SingleEvent<PurchaseResultModel.PurchaseResultCode>> = _purchaseVolumeResult

    private val _isTitleFavorite: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean> ()}
    val isTitleFavorite: LiveData<Boolean> = _isTitleFavorite

    private val _isFavorite: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean> ()}
    val isFavorite : LiveData<Boolean> = _isFavorite

    private val _isResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean> ()}
    val isResult: LiveData<Boolean> = _isResult

    private val _shareData: MutableLiveData<TitleShareDataResponseModel> by lazy { MutableLiveData<TitleShareDataResponseModel> () }
    val shareData: LiveData<TitleShareDataResponseModel> = _shareData

    /**
     * Falls back to NONE when nothing has been set yet, so callers never need a null check.
     */
    val freePassUpdateType : FreePassUpdateType
        get() = _freePassUpdateType.value ?: FreePassUpdateType.NONE

    override val volumeName: String
        get() {
            return this.titleName
        }

    /**
     * Empty until a story list has been posted, so list code can iterate without a null check.
     */
    override val storyList: List<StoryModel>
        get() {
            return this.titleStoryListDataModel.value?.storyList ?: listOf()
        }

    /**
     * Null when no story list has loaded or when the list carries no charge-time data.
     */
    override val checkChargeTime: ChargeFreeTimeModel?
        get() {
    return _titleStoryListDataModel.value?.chargeTime
}

    override val storyInfoMap: Map<String, RealmStoryModel>
        get() = this.realmStoryInfoMap.value ?: mapOf()

    override val readingStorySeq: String
        get() = this.realmReadingStorySeq.value ?: ""

    /**
     * volumeNo and storyNo come from the last readability result and are empty after
     * clearReadingCheckResult posts null.
     */
    val volumeNo: String
        get() {
            return this.storyReadableModel.value?.data?.volumeNo ?: ""
        }
    val storyNo: String
        get() {
            return this.storyReadableModel.value?.data?.fileNo ?: ""
        }

    /**
     * Zero until a free pass total has been fetched, and zero again whenever the fetched model has
     * no total.
     */
    override val remainCount : Int
        get() = this.freePassTotalModel.value?.remainCount ?: 0

    override val containsFreePass : Boolean
        get() = this.containsFreePassLiveData.value ?: false

    val titleId : String
        get() = this.titleInformationData.value?.titleId.orEmpty()

    val titleName : String
        get() = this.titleInformationData.value?.titleName.orEmpty()

    /**
     * True when the title is marked charge complete or when its charge-free time reports itself
     * charged; a missing detail or missing charge-free time counts as not charged.
     */
    val isCharged : Boolean
        get() = this.titleInformationData.value?.isChargeComplete == true || this.titleInformationData.value?.chargeFreeTime?.isCharged() == true

    val timeLeftText : String
        get() = this.titleInformationData.value?.chargeFreeTime?.getTimeLeftText().orEmpty()

    /**
     * Percentage is read from the charge-free time model and defaults to 0 when there is no detail
     * or no charge-free time.
     */
    val timeLeftPercentage : Int
        get() = this.titleInformationData.value?.chargeFreeTime?.getTimeLefPercentage() ?: 0

    val rewardLimit : Int
        get() = this.freePassTotalModel.value?.rewardLimit ?: 0

    /**
     * Loads the story detail and the volume detail of the title for the given tab type
     * and reports the story count, volume count and error state through [callback].
     */
    fun loadVolumeAndStoryDetailData(
        titleId: String,
        type: TitleInformationTabSelectType,
        callback: (TitleInformationResultModel) -> Unit
    ) {
        // Posts the tab type first, so updateViewList can later rerun this load with the same
        // type.
        viewModelScope.launch {
            var detailError: Throwable? = null
            _titleInformationTabSelectType.postValue(type.value)
            var totalStoryCount = 0
            var totalVolumeCount = 0
            var isError = false
            try {
                val getStoryDetailRequestModel = GetStoryDetailRequestModel(titleId)
                // Story detail source by tab: FROM_LIBRARY and FROM_STR_LIBRARY use the library
                // use case, FROM_STR_LIBRARY_NO_BUY and FROM_VOL_LIBRARY use the library-close use
                // case, and every other type uses the plain story detail use case.
                when (type.value) {
                    TitleInformationTabSelectType.FROM_LIBRARY.value, TitleInformationTabSelectType.FROM_STR_LIBRARY.value -> {
                        // processUseCase runs the use case with the request and passes the
                        // resulting StoryDetailModel to the lambda, which records the story count
                        // and pushes the model into the screen state.
                        processUseCase(getStoryDetailFromLibraryUseCase, getStoryDetailRequestModel) { storyDetailModel ->
                            totalStoryCount = storyDetailModel.storyCount
                            setStoryDetailView(storyDetailModel)
                        }
                    }
                    TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY.value, TitleInformationTabSelectType.FROM_VOL_LIBRARY.value -> {
                        processUseCase(getStoryDetailFromLibraryCloseUseCase, getStoryDetailRequestModel) { storyDetailModel ->
                            totalStoryCount = storyDetailModel.storyCount
                            setStoryDetailView(storyDetailModel)
                        }
                    }
                    else -> {
                        processUseCase(getStoryDetailUseCase, getStoryDetailRequestModel) { storyDetailModel ->
                            totalStoryCount = storyDetailModel.storyCount
                            setStoryDetailView(storyDetailModel)
                        }
                    }
                }
            } catch (e: Exception) {
                _titleInformationData.postValue(StoryDetailModel())
                _titleStoryListDataModel.postValue(StoryListDataModel())
                _exception.postValue(e)
                isError = true
            }

            runCatching {
                // The volume source is paired differently from the story source: FROM_LIBRARY and
                // FROM_VOL_LIBRARY read library volumes, FROM_STR_LIBRARY_NO_BUY and
                // FROM_STR_LIBRARY read library-close volumes, and other types read the plain
                // volume detail.
                when (type.value) {
                    TitleInformationTabSelectType.FROM_LIBRARY.value, TitleInformationTabSelectType.FROM_VOL_LIBRARY.value -> titleInfoRepository.getVolumeDetailFromLibrary(titleId)
                    TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY.value, TitleInformationTabSelectType.FROM_STR_LIBRARY.value -> titleInfoRepository.getVolumeDetailFromLibraryClose(titleId)
                    else -> titleInfoRepository.getVolumeDetail(titleId)
                }
            }.onSuccess {
                titleVolumeDetailData = it
                totalVolumeCount = it.volCount ?: 0
                // The favorite flag is taken from the volume detail only when it has volumes; with
                // a count of zero the flag set from the story detail stays.
                if (totalVolumeCount != 0) _isTitleFavorite.postValue(it.isFavorite)
                // A missing title name, count or list becomes an empty string, 0 or an empty list,
                // so the volume list model is always complete.
                val volumeListDataModel = VolumeListDataModel(it.titleId, it.titleName ?: "", it.volCount ?: 0, 0, it.volumeList ?: listOf())
                _titleVolumeListDataModel.postValue(volumeListDataModel)
                // For a titleId starting with "W", the Realm key prefix is the titleId of the
                // volume list just loaded; otherwise the given titleId is used.
                fetchRealmVolumeInfoMap(volumeListDataModel, if (titleId.startsWith("W")) volumeListDataModel.titleId else titleId)
            }.onFailure {
                detailError = it
            }

            // On a volume failure both volume models are reset to empty, but an error code is
            // posted only if the story step did not already fail. As a result one run reports at
            // most one error, either as an exception or as an error code.
            detailError?.let {
                titleVolumeDetailData = VolumeDetailModel()
                _titleVolumeListDataModel.postValue(VolumeListDataModel())
                LogUtil.e("Error Response, loadVolumeAndStoryDetailData: " + it.message)
                if(!isError)
                {
                    _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
                    isError = true
                }
            }

            // Reading positions come from local Realm storage; a failure there is only printed and
            // does not affect isError.
            runCatching { RealmStoryRepository().getReadingStorySeq(titleId) }
                .onSuccess { _realmReadingStorySeq.postValue(it) }
                .onFailure { it.printStackTrace() }

            runCatching { RealmVolumeRepository().getReadingVolumeSeq(if (titleId.startsWith("W")) titleVolumeDetailData.titleId else titleId) }
                .onSuccess { _realmReadingVolumeSeq.postValue(it) }
                .onFailure { it.printStackTrace() }
            // The callback always runs, even after errors. For example, a failed story load
            // followed by a volume load with volCount 3 reports (0, 3, true).
            callback(TitleInformationResultModel(totalStoryCount, totalVolumeCount, isError))
        }
    }

    /**
     * Sets containsFreePass from freePassCount, so a count of 2 gives true and a missing or zero
     * count gives false. A title with free passes then triggers a free pass total fetch for
     * display. If that helper returns false, the method stops before posting the detail, campaigns
     * or story list.
     */
    internal fun setStoryDetailView(storyDetailModel: StoryDetailModel) {
        val freePassCount = storyDetailModel.freePassCount ?: 0
        val containsFreePass = freePassCount > 0
        _containsFreePass.postValue(containsFreePass)
        if (containsFreePass && !hasUserFreePassTotalForDisplay()) {
            return
        }

        _titleInformationData.postValue(storyDetailModel)
        val totalStoryCount = storyDetailModel.storyCount
        // A story count of zero leaves the favorite flag alone, so the later volume step can set
        // it instead.
        if (totalStoryCount != 0) _isTitleFavorite.postValue(storyDetailModel.isFavorite)

        val campaignList = getCampaignList(storyDetailModel)
        _campaignList.postValue(campaignList)

        // The fifth argument defaults to an empty list and rentalFlag defaults to false, so the
        // story list model never holds a null list or a null rental flag.
        val storyListDataModel = StoryListDataModel(storyDetailModel.titleId, totalStoryCount, freePassCount, storyDetailModel.titleName, storyDetailModel.storyList ?: listOf(), 0, storyDetailModel.rentalFlag ?: false, storyDetailModel.chargeFreeTime, storyDetailModel.purchaseFlg)
        _titleStoryListDataModel.postValue(storyListDataModel)
        fetchRealmStoryInfoMap(storyListDataModel)
    }

    /**
     * Looks up each volume in Realm under titleId plus volumeNo; with titleId "T1" and volume
     * numbers "1" and "2", the keys are "T11" and "T12". Volumes with no Realm record are dropped.
     */
    private fun fetchRealmVolumeInfoMap(volumeListModel: VolumeListDataModel, titleId: String) {
        runCatching {
            volumeListModel.volumeList.map { vl ->
                Pair(titleId + vl.volumeNo, RealmVolumeRepository().getVolumeByVolumeName(titleId + vl.volumeNo))
            }.mapNotNull {
                with(it) {
                    second?.let { s -> Pair(first, s) }
                }
            }.toMap()
        }.onSuccess {
            val newInfoMap = LinkedHashMap<String, RealmVolumeModel>()
            realmVolumeInfoMap.value?.let { oldInfoMap ->
                if (!oldInfoMap.isNullOrEmpty()) {
                    newInfoMap.putAll(oldInfoMap)
                }
            }
            newInfoMap.putAll(it)
            _realmVolumeInfoMap.postValue(newInfoMap)
        }
    }

    /**
     * Uses the same merge-over-copy approach as the volume map, with each key made of the list's
     * title name, the story's titleId and its storyNumber joined without separators.
     */
    private fun fetchRealmStoryInfoMap(storyListModel: StoryListDataModel) {
        runCatching {
            storyListModel.storyList.map { sl ->
                val key = storyListModel.titleName + sl.titleId + sl.storyNumber
                Pair(key, RealmStoryRepository().getStoryByStoryName(key))
            }.mapNotNull {
                with(it) {
                    second?.let { s -> Pair(first, s) }
                }
            }.toMap()
        }.onSuccess {
            val newStoryInfoMap = LinkedHashMap<String, RealmStoryModel>()
            realmStoryInfoMap.value?.let { oldStoryInfoMap ->
                if (!oldStoryInfoMap.isNullOrEmpty()) {
                    newStoryInfoMap.putAll(oldStoryInfoMap)
                }
            }
            newStoryInfoMap.putAll(it)
            _realmStoryInfoMap.postValue(newStoryInfoMap)
        }
    }

    /**
     * Replaces the volume list with the repository result and refreshes the Realm volume entries.
     * On failure it posts an empty list and an error code, and the Realm map is left as it was.
     */
    fun loadAndFetchVolumeListData(titleId: String) {
        viewModelScope.launch {
            runCatching { titleInfoRepository.getTitleVolumeList(titleId) }.onSuccess { volume ->
                _titleVolumeListDataModel.postValue(volume)
                fetchRealmVolumeInfoMap(volume, if (titleId.startsWith("W")) volume.titleId else titleId)
            }.onFailure {
                _titleVolumeListDataModel.postValue(VolumeListDataModel())
                LogUtil.e("Error Response, getVolumeList: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * Logs the open to analytics first, then starts the EPUB viewer. The content type is always
     * FULL and the format is always FIXED_LAYOUT; only the identifiers, the story name, the sample
     * flag and the thumbnail vary per call.
     */
    fun openReader(view: View,
                   storyName: String,
                   titleId: String,
                   volumeNumber: String,
                   storyNumber: String,
                   storySequence: String,
                   contentsId: String,
                   type: ContentsType = ContentsType.STORY,
                   isSample: Boolean = false,
                   thumbnailUrl: String) {
        AnalyticsManager.openTitle(titleId, volumeNumber, storyNumber)
        val context = view.context
        val contentType = ContentType.FULL
        val contentFormat = ContentFormat.FIXED_LAYOUT
        ContextCompat.startActivity(
            context,
            EpubViewerActivity.openContentIntent(
                context = context,
                contentId = contentsId,
                contentType = contentType,
                contentFormat = contentFormat,
                storyName = storyName,
                isSample = isSample,
                titleId = titleId,
                vol_no = volumeNumber,
                story_no = storyNumber,
                type = type,
                seq = storySequence,
                thumbnailUrl = thumbnailUrl),
            null)
    }

    /**
     * Runs checkReadableStoryBody inside viewModelScope, so the check is cancelled if the
     * ViewModel is cleared; the body gets the two callbacks that choose between the free and
     * unfree paths.
     */
    override fun checkReadableStory(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        hasLicense: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean,
        callbackForFree: () -> Unit,
        callbackForUnfree: () -> Unit
    ) {
        viewModelScope.launch {
            checkReadableStoryBody(
                titleId = titleId,
                volumeNo = volumeNo,
                fileNo = fileNo,
                isConfirmChargeFree = isConfirmChargeFree,
                freePassConfirmFlg = freePassConfirmFlg,
                callbackForFree = callbackForFree,
                callbackForUnfree = callbackForUnfree
            )
        }
    }

    /**
     * Looks up the guest id, then asks the repository whether the story is charged. inPeriod picks
     * the rental-now callback over the expired one. On failure the error is only printed and
     * neither callback runs.
     */
    override fun checkExpiredState(
        titleId: String,
        storyNumber: String,
        callbackForRentalNow: () -> Unit,
        callbackForExpired: () -> Unit
    ) {
        viewModelScope.launch {
            runCatching {
                val guestId = UserInfoRepository().guestId
                storyListRepository.isChargedStory(guestId, titleId, storyNumber)
            }.onSuccess {
                if (it.inPeriod) callbackForRentalNow() else callbackForExpired()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Both price lookups run their shared body functions in viewModelScope; the bodies post
     * errors to this ViewModel's error code.
     */
    override fun getWaPrice(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaPrice: (Int?) -> Unit
    ) {
        viewModelScope.launch {
            getWaPriceBody(titleId, storyNumber, inBulkFlag, callbackForGetWaPrice)
        }
    }

    override fun getWaRentalPrice(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaRentalPrice: (StoryRentalPriceModel) -> Unit
    ) {
        viewModelScope.launch {
            getWaRentalPriceBody(
                titleId,
                storyNumber,
                inBulkFlag,
                callbackForGetWaRentalPrice
            )
        }
    }

    /**
     * Posting null clears the last readability result, so observers can tell that no check is
     * pending.
     */
    override fun clearReadingCheckResult() {
        _storyReadableState.postValue(null)
    }

    /**
     * Runs the shared recommend-genre body in viewModelScope; clearRecommendGenre posts null to
     * empty recommend again.
     */
    fun getRecommendGenre(titleId: String) {
        viewModelScope.launch {
            getRecommendGenreBody(
                titleId = titleId
            )
        }
    }

    fun clearRecommendGenre() {
        _recommend.postValue(null)
    }

    /**
     * Reruns the full load with the last posted tab type and titleId. It returns silently if no
     * tab type maps back to an enum value or no title detail is loaded, and it discards the result
     * counts.
     */
    override fun updateViewList() {
        val type = TitleInformationTabSelectType.fromValue(titleInformationTabSelectType.value) ?: return
        if (titleId.isEmpty()) return
        loadVolumeAndStoryDetailData(titleId, type) { }
    }

    /**
     * Sets the favorite flag to true on success and to false on failure, so a failed add leaves
     * the heart shown as off and also posts an error code.
     */
    fun postUserFavorite(titleId: String) {
        viewModelScope.launch {
            runCatching { favoriteRepository.postFavorite(RequestFavoriteModel(titleId)) }.onSuccess {
                _isTitleFavorite.postValue(true)
            }.onFailure {
                _isTitleFavorite.postValue(false)
                LogUtil.e("Error Response, postFavorite: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    /**
     * On success it sets isResult to true and the favorite flag to false; on failure it posts only
     * an error code and leaves the favorite flag unchanged.
     */
    fun deleteUserFavorite(titleId: String) {
        viewModelScope.launch {
            runCatching { favoriteRepository.postFavorite(RequestFavoriteModel(titleId)) }.onSuccess {
                _isResult.postValue(true)
                _isTitleFavorite.postValue(false)
            }.onFailure {
                LogUtil.e("Error Response, postFavorite: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun getShareData(titleId: String) {
        viewModelScope.launch {
            runCatching { storyListRepository.getShareData(titleId) }.onSuccess {
                // setValue followed at once by null delivers the share data to active observers a
                // single time and leaves null behind, so a re-attached observer does not reshare.
                // setValue is allowed here because viewModelScope runs on the main thread.
                _shareData.value = it
                _shareData.value = null
            }.onFailure {
                LogUtil.e("Error Response, getShareData: " + it.message)
                _errorCode.postValue(ErrorResultModel(it.message ?: "", it.cause?.message ?: ""))
            }
        }
    }

    fun postPurchaseVolume(volumeList: List<PurchasableVolumeModel>){
        // The title id comes from the first volume, so an empty list returns without sending
        // anything; all volumes are assumed to belong to that title.
        val titleId = volumeList.firstOrNull()?.titleId ?: return

        // Sends one volume number per purchasable volume; for volumes 1 and 3 the request carries
        // [volume 1's volumeNo, volume 3's volumeNo] in list order.
        val volumeId = volumeList.map { it.volume.volumeNo }
        val requestModel = RequestPurchaseVolumeModel(titleId, volumeId)

        viewModelScope.launch {
            runCatching { purchaseRepository.postPurchaseVolume(requestModel) }
                .onSuccess {
                    _purchaseVolumeResult.postValue(SingleEvent(it.resultCode ?: return@onSuccess))
                }
                .onFailure {
                    LogUtil.e(it.toString())
                    _errorCode.postValue(
                        ErrorResultModel(
                            it.message ?: "",
                            it.cause?.message ?: ""
                        )
                    )
                }
        }
    }

    /**
     * Records why the total is fetched before the request goes out, so observers of
     * freePassTotalModel can read freePassUpdateType to tell a display refresh from an
     * open-content check. setValue is used because viewModelScope runs on the main thread.
     */
    private fun hasUserFreePassTotal(freePassUpdateType: FreePassUpdateType) : Boolean {
        var retSuccess = true
        viewModelScope.launch {
            _freePassUpdateType.setValue(freePassUpdateType)
            runCatching {
                _freePassTotalModel.postValue(freePassUseCase.hasUserFreePassTotal())
            }.onFailure {
                LogUtil.e("Error Response, hasUserFreePassTotal: " + it.message)
                retSuccess = false
                // The error code prefers the API result's code, then the exception message, then
                // an empty string. The message prefers the API message, then the cause's message,
                // then an empty string.
                val error : APIResultModel? = convertExceptionToAPIResultModel(it)
                val errorCode : String = error?.code ?: it.message ?: ""
                val errorMessage : String = error?.message ?: it.cause?.message ?: ""
                _errorCode.postValue(ErrorResultModel(errorCode, errorMessage))
            }
        }
        return retSuccess
    }

    /**
     * The two wrappers differ only in the update type recorded, DISPLAY for rendering the screen
     * and OPEN_CONTENT for opening a story.
     */
    fun hasUserFreePassTotalForDisplay() : Boolean {
        return hasUserFreePassTotal(FreePassUpdateType.DISPLAY)
    }

    fun hasUserFreePassTotalForOpenContent() : Boolean {
        return hasUserFreePassTotal(FreePassUpdateType.OPEN_CONTENT)
    }

    /**
     * Posts the banner link model on success. On failure it uses the same code and message
     * fallback as the total fetch, but does not change freePassUpdateType.
     */
    fun hasBannerLinkFreePass() {
        viewModelScope.launch {
            runCatching {
                _freePassBannerLinkModel.postValue(freePassUseCase.hasBannerLinkFreePass())
            }.onFailure {
                LogUtil.e("Error Response, hasUserFreePassTotal: " + it.message)
                val error : APIResultModel? = convertExceptionToAPIResultModel(it)
                val errorCode : String = error?.code ?: it.message ?: ""
                val errorMessage : String = error?.message ?: it.cause?.message ?: ""
                _errorCode.postValue(ErrorResultModel(errorCode, errorMessage))
            }
        }
    }

    /**
     * Visits CampaignType values in enum order and keeps a campaign only when its count is at
     * least 1 and its end date is not empty. For example, a cpFreeCount of 0 plus a freePassCount
     * of 3 with an end date yields one FREE_PASS entry. A new CampaignType needs its own branch
     * here, or count and endAt are not definitely assigned.
     */
    private fun getCampaignList(storyDetailModel: StoryDetailModel) : List<CampaignModel> {
        val campaignList : MutableList<CampaignModel> = mutableListOf()
        for (typeVal in CampaignType.values()) {
            val count : Int
            val endAt : String
            when (typeVal) {
                CampaignType.CP_FREE -> {
                    count = storyDetailModel.cpFreeCount ?: 0
                    endAt = storyDetailModel.cpFreeEndAt ?: ""
                }
                CampaignType.FREE_PASS -> {
                    count = storyDetailModel.freePassCount ?: 0
                    endAt = storyDetailModel.freePassEndAt ?: ""
                }
            }
            if (count < 1 || endAt.isEmpty()) continue
            campaignList.add(CampaignModel(typeVal, count, endAt))
        }
        return campaignList
    }

    /**
     * Resets the free pass purpose to NONE; freePassUpdateType also returns NONE when nothing was
     * ever set.
     */
    fun clearFreePassUpdateType() {
        _freePassUpdateType.postValue(FreePassUpdateType.NONE)
    }

    fun clearModel() {
        // Clears the code and message on the current error object in place, which notifies no
        // observer, then posts empty volume, story and detail models and resets the volume detail.
        errorCode.value?.message = ""
        errorCode.value?.code = ""
        _titleVolumeListDataModel.postValue(VolumeListDataModel())
        _titleStoryListDataModel.postValue(StoryListDataModel())
        _titleInformationData.postValue(StoryDetailModel())
        titleVolumeDetailData = VolumeDetailModel()
    }
    
    /**
     * Drops every pending runnable and message on the free pass handler, so nothing posted there
     * runs after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        _freePassHandler.removeCallbacksAndMessages(null)
    }
}
