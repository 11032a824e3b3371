/*
 * Backs a title's story list screen with LiveData. loadAndFetchStoryListData picks a repository
 * call by tab type and may first fetch free-pass totals. It then publishes the title name,
 * stories, count, charge time and rental and purchase flags, and merges the matching Realm records
 * into a map keyed by story name. The screen's per-story actions (expiry check, coin and rental
 * prices, readability check) each launch a coroutine, report results through callbacks or
 * storyReadableModel, and post any failure to errorCode. The Boolean getters and the getters that
 * default to zero or an empty string let the view read state before any load has finished.
 */
package com.telbevo.pubnxtapp.features.title.story.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.VolumeOrderBy
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassUseCase
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.model.ChargeFreeTimeModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.features.title.story.view.IStoryListShowableViewModel
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.util.convertExceptionToAPIResultModel
import com.telbevo.pubnxtapp.util.LogUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Implements IStoryListShowableViewModel, so the shared story list view reads its state and starts
 * its actions through this class.
 */
@HiltViewModel
class TitleStoryListViewModel @Inject constructor(
    private val repository: TitleStoryListRepository,
    private val freePassUseCase: FreePassUseCase
) :
    ViewModel(), IStoryListShowableViewModel {

    /**
     * エラー
     *
     * @see _errorCode
     */
    private val _errorCode by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val errorCode: LiveData<ErrorResultModel>
        get() = _errorCode

    /**
     * 開けないコンテンツのフラグ
     *
     * @see _cannotOpenContentFlag
     */
    private val _cannotOpenContentFlag by lazy {
        // Starts with a false event, so observers receive a non-firing value until
        // checkReadableStory posts true.
        MutableLiveData(SingleEvent(false))
    }
    val cannotOpenContentFlag: LiveData<SingleEvent<Boolean>>
        get() = _cannotOpenContentFlag

    /**
     * ストーリーの数をapiから取得
     *
     * @see countAllStory
     */
    private val _countAllStory by lazy {
        MutableLiveData<Int>()
    }
    val countAllStory: LiveData<Int>
        get() = _countAllStory

    /**
     * ストーリーのリストをapiから取得
     *
     * @see titleStoryList
     */
    private val _titleStoryList: MutableLiveData<List<StoryModel>> by lazy {
        MutableLiveData<List<StoryModel>>()
    }
    val titleStoryList: LiveData<List<StoryModel>>
        get() = _titleStoryList

    /**
     * Realmから読んでいるストーリーを取得
     *
     * @see realmReadingStorySeq
     */
    private val _realmReadingStorySeq by lazy {
        MutableLiveData<String>()
    }
    val realmReadingStorySeq: LiveData<String>
        get() = _realmReadingStorySeq

    /**
     * Realmから各ストーリー情報のMapを取得
     *
     * @see realmStoryInfoMap
     */
    private val _realmStoryInfoMap by lazy {
        MutableLiveData<MutableMap<String, RealmStoryModel>>()
    }
    val realmStoryInfoMap: LiveData<MutableMap<String, RealmStoryModel>>
        get() = _realmStoryInfoMap

    /**
     * readingのレスポンス
     *
     */
    override val _storyReadableState: MutableLiveData<Response<StoryReadableModel>> by lazy {
        MutableLiveData<Response<StoryReadableModel>>()
    }

    /**
     * Exposes the same object as _storyReadableState; volumeNo and storyNo below read through it.
     */
    override val storyReadableModel: LiveData<Response<StoryReadableModel>>
        get() = _storyReadableState

    /**
     * readingのレスポンスの巻番号（無い場合は空文字）
     */
    val volumeNo: String
        get() = storyReadableModel.value?.data?.volumeNo ?: ""

    /**
     * readingのレスポンスのファイル番号（無い場合は空文字）
     */
    val storyNo: String
        get() = storyReadableModel.value?.data?.fileNo ?: ""

    /**
     * レンタルフラグ
     *
     * @see rentalFlag
     */
    private val _rentalFlag by lazy {
        MutableLiveData<Boolean>()
    }
    val rentalFlag: LiveData<Boolean>
        get() = _rentalFlag

    /**
     * 購入フラグ
     *
     * @see purchaseFlag
     */
    private val _purchaseFlag by lazy {
        MutableLiveData<Boolean>()
    }
    val purchaseFlag :LiveData<Boolean>
        get() = _purchaseFlag

    /**
     * APIのUpdateType
     *
     * @see _freePassUpdateType
     */
    private val _freePassUpdateType by lazy {
        MutableLiveData<FreePassUpdateType>()
    }
    /**
     * Reads the last value set by hasUserFreePassTotal and returns NONE before any fetch or after
     * clearFreePassUpdateType.
     */
    val freePassUpdateType: FreePassUpdateType
        get() = _freePassUpdateType.value ?: FreePassUpdateType.NONE

    /**
     * 0より多い無料ポイントがあるかどうか
     *
     * @see _containsFreePass
     */
    private val _containsFreePass by lazy {
        MutableLiveData<Boolean>()
    }
    private val containsFreePassData: LiveData<Boolean>
        get() = _containsFreePass

    /**
     * ユーザー所有のフリーパスの合計
     *
     * @see _freePassTotalModel
     */
    private val _freePassTotalModel by lazy {
        MutableLiveData<FreePassTotalModel>()
    }
    val freePassTotalModel: LiveData<FreePassTotalModel>
        get() = _freePassTotalModel

    /**
     * Returns the title name, which is set only when a story list response succeeds.
     */
    override val volumeName: String
        get() = titleName

    /**
     * タイトル名
     *
     * @see titleName
     */
    var titleName = ""
    /**
     * Reassigned from the response, and updateViewList reloads with it.
     */
    var titleId = ""

    /**
     * Returns an empty list until the first response is posted. postValue delivers asynchronously,
     * so a read taken straight after a load may still see the earlier list.
     */
    override val storyList: List<StoryModel>
        get() = titleStoryList.value ?: emptyList()

    /**
     * チャージ開放の設定
     *
     * @see _checkChargeTimeState
     */
    private val _checkChargeTimeState by lazy {
        // Holds the response's chargeTime, which may be absent; checkChargeTime passes it on as
        // nullable.
        MutableLiveData<ChargeFreeTimeModel>()
    }

    /**
     * チャージ開放の設定を取得
     *
     * nullableの返却
     *
     * @see checkChargeTime
     */
    override val checkChargeTime: ChargeFreeTimeModel?
        get() = _checkChargeTimeState.value

    override val containsFreePass: Boolean
        get() = containsFreePassData.value ?: false

    /**
     * Falls back to 0 when no free-pass totals have been fetched.
     */
    val rewardLimit: Int
        get() = freePassTotalModel.value?.rewardLimit ?: 0

    override val remainCount: Int
        get() = freePassTotalModel.value?.remainCount ?: 0

    override val readingStorySeq: String
        get() = realmReadingStorySeq.value ?: ""

    override val storyInfoMap: Map<String, RealmStoryModel>
        get() = realmStoryInfoMap.value ?: emptyMap()

    /**
     * ストーリーを全部読み込みだかどうかを判断する為に使用する
     *
     * @return Boolean
     */
    fun isAllLoaded(): Boolean {
        // A null count means nothing has loaded yet, so the method returns false. Example: with a
        // count of 12 and 12 stories in the list it returns true; with 11 stories it returns
        // false.
        val countAllStory = countAllStory.value
        return countAllStory != null && storyList.size == countAllStory
    }

    /**
     * ストーリーリストから削除
     *
     */
    fun clearStoryList() {
        _titleStoryList.postValue(emptyList())
    }

    /**
     * Updated on every load from the type argument; defaults to the story tab.
     */
    var storyType = TitleInformationTabSelectType.STORY
    /**
     * loadAndFetchStoryListData takes its own orderBy parameter, which shadows this property and
     * does not change it.
     */
    var orderBy = VolumeOrderBy.FIRST

    /**
     * API：巻情報を取得
     *
     * @param limit Integer
     * @param offset Integer
     */
    fun loadAndFetchStoryListData(
        titleId: String,
        limit: Int = 5000,
        offset: Int = 0,
        orderBy: VolumeOrderBy = VolumeOrderBy.FIRST,
        type: TitleInformationTabSelectType = TitleInformationTabSelectType.STORY
    ) {
        // The tab type is stored before the coroutine starts, so storyType already holds the new
        // tab while the request is still running.
        storyType = type
        viewModelScope.launch {
            runCatching {
                return@runCatching when (storyType) {
                    // Both library tabs share the library endpoint.
                    TitleInformationTabSelectType.FROM_LIBRARY, TitleInformationTabSelectType.FROM_STR_LIBRARY -> {
                        repository.getTitleStoryListFromLibrary(titleId, limit, offset, orderBy)
                    }
                    else -> {
                        // These two tab types are matched by their value field, not by identity;
                        // they use the closed-library endpoint. Every other type uses the plain
                        // title list.
                        if (storyType.value == TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY.value || storyType.value == TitleInformationTabSelectType.FROM_VOL_LIBRARY.value)
                            repository.getTitleStoryListFromLibraryClose(titleId, limit, offset, orderBy)
                        else
                            repository.getTitleStoryList(titleId, limit, offset, orderBy)
                    }
                }
            }.onSuccess { response ->
                val containsFreePassData = (response.freePassCount ?: 0) > 0
                // A missing freePassCount counts as 0, so containsFreePass is false.
                _containsFreePass.postValue(containsFreePassData)
                if (containsFreePassData) {
                    // When the title has free passes, the totals are fetched for display first. A
                    // false result ends the coroutine, so none of the fields below are updated.
                    if (!hasUserFreePassTotalForDisplay())
                        return@launch
                }
                // Set before fetchRealmStoryInfoMap, whose keys start with the title name.
                titleName = response.titleName ?: ""
                this@TitleStoryListViewModel.titleId = response.titleId
                _titleStoryList.postValue(response.storyList)
                _countAllStory.postValue(response.countStory)
                _checkChargeTimeState.postValue(response.chargeTime)
                _rentalFlag.postValue(response.isRental)
                _purchaseFlag.postValue(response.purchaseFlg)

                // Runs last, after titleName has been replaced by the response's value.
                fetchRealmStoryInfoMap(response)
            }.onFailure {
                // The message and the cause's message become the error code and message; either is
                // an empty string when absent.
                LogUtil.e("Error Response, loadAndFetchStoryListData: ${it.message}")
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
     * フリーパスのカウント取得
     */
    private suspend fun hasUserFreePassTotalForDisplay() = fetchUserFreePassTotal(FreePassUpdateType.DISPLAY)

    /**
     * Same lookup as the display variant, but it records OPEN_CONTENT as the update type.
     */
    fun hasUserFreePassTotalForOpenContent() =
        hasUserFreePassTotal(FreePassUpdateType.OPEN_CONTENT)

    private fun hasUserFreePassTotal(freePassUpdateType: FreePassUpdateType): Boolean {
        // Starts true. The launched block sets it false only when the use case throws, and the
        // method returns whatever value hasData holds at its return statement.
        var hasData = true
        viewModelScope.launch {
            hasData = fetchUserFreePassTotal(freePassUpdateType)
        }
        return hasData
    }

    private suspend fun fetchUserFreePassTotal(freePassUpdateType: FreePassUpdateType): Boolean {
        // Set with value, not postValue. viewModelScope runs on the main dispatcher, so the
        // update type is in place before the totals are posted.
        _freePassUpdateType.value = freePassUpdateType
        return runCatching {
            return@runCatching _freePassTotalModel.postValue(freePassUseCase.hasUserFreePassTotal())
        }.onFailure {
            LogUtil.e("Error Response, hasUserFreePassTotal: ${it.message}")
            val resultModel = convertExceptionToAPIResultModel(it)
            // Prefers the parsed API result's code and message. Otherwise it falls back to the
            // exception message and the cause's message, then to an empty string.
            val errorCode = resultModel?.code ?: it.message ?: ""
            val errorMessage = resultModel?.message ?: it.cause?.message ?: ""
            _errorCode.postValue(ErrorResultModel(errorCode, errorMessage))
        }.isSuccess
    }

    /**
     * 全てのストーリーをRealmからRealmModelへ変換してMapに詰め込みます。
     *
     * @param storyList StoryListDataModel
     */
    private fun fetchRealmStoryInfoMap(storyList: StoryListDataModel) {
        runCatching {
            val realmStoryInfo = storyList.storyList.map { storyModel ->
                val storyName = titleName + storyModel.titleId + storyModel.storyNumber
                // A new repository instance is created for each story in the list.
                val realmStoryRepository = RealmStoryRepository()
                Pair(
                    storyName,
                    realmStoryRepository.getStoryByStoryName(storyName)
                )
            }.filter {
                // Stories with no Realm record are dropped, so the map holds only stories stored
                // locally.
                it.second != null
            }.toMap() as MutableMap<String, RealmStoryModel>
            realmStoryInfo
        }.onSuccess {
            val realmStoryInfoMap = mutableMapOf<String, RealmStoryModel>()
            // Starts from the previously published map so that entries from earlier loads are
            // kept. New entries with the same key replace old ones.
            this@TitleStoryListViewModel.realmStoryInfoMap.value?.let { map ->
                if (map.isNotEmpty())
                    realmStoryInfoMap.putAll(map)
            }
            realmStoryInfoMap.putAll(it)
            _realmStoryInfoMap.postValue(realmStoryInfoMap)
        }
    }

    /**
     * Realmを呼び出して読んでいるストーリー取得
     *
     */
    fun fetchReadingStory(titleId: String) {
        // The result is posted as returned. On failure only the stack trace is printed, and
        // realmReadingStorySeq keeps its previous value.
        runCatching {
            val realmStoryRepository = RealmStoryRepository()
            realmStoryRepository.getReadingStorySeq(titleId)
        }.onSuccess {
            _realmReadingStorySeq.postValue(it)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * storyNumberに提供が切れているかどうかをチェックします
     *
     * success: 提供中 -> true / 提供切れ -> false
     *
     * @param titleId String
     * @param storyNumber String
     * @param callbackForRentalNow Function0<Unit>
     * @param callbackForExpired Function0<Unit>
     */
    override fun checkExpiredState(
        titleId: String,
        storyNumber: String,
        callbackForRentalNow: () -> Unit,
        callbackForExpired: () -> Unit,
    ) {
        viewModelScope.launch {
            // 切れているかどうかをチェック
            runCatching {
                // Reads the guest id on each call and passes it to the charge check together with
                // the title and story.
                val guestId = UserInfoRepository().guestId
                repository.isChargedStory(guestId, titleId, storyNumber)
            }.onSuccess { response ->

                if (response.inPeriod) { // 有効期間内
                    // An in-period result means the story is still available; otherwise the
                    // expired callback runs. Neither callback runs on failure.
                    callbackForRentalNow()
                } else { // 有効期間切れ
                    callbackForExpired()
                }
            }.onFailure { t ->
                // エラー判定
                LogUtil.e("Error Response, checkExpiredState: ${t.message}")
                _errorCode.postValue(ErrorResultModel(t.message ?: "", t.cause?.message ?: ""))
            }
        }
    }

    /**
     * wa 巻情報を取得
     *
     * @param titleId String
     * @param storyNumber String
     * @param inBulkFlag Boolean
     * @param callbackForGetWaPrice Function1 <[@kotlin.ParameterName] Int?, Unit>
     */
    override fun getWaPrice(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaPrice: (Int?) -> Unit,
    ) {
        viewModelScope.launch {
            runCatching {
                repository.getWaPrice(titleId, storyNumber, inBulkFlag)
            }.onSuccess { response ->

                if (response.data?.coin != null) {
                    // A missing data object or coin is reported to the callback as 0, so the
                    // callback receives null only if coin itself is null.
                    callbackForGetWaPrice(response.data.coin)
                } else {
                    callbackForGetWaPrice(0)
                }
            }.onFailure { t ->
                LogUtil.e("Error Response, getWaPrice: ${t.message}")
                _errorCode.postValue(ErrorResultModel(t.message ?: "", t.cause?.message ?: ""))
            }
        }
    }

    /**
     * wa レンタルの値段を取得
     *
     * @param titleId String
     * @param storyNumber String
     * @param inBulkFlag Boolean
     * @param callbackForGetWaRentalPrice Function1<StoryRentalPriceModel, Unit>
     */
    override fun getWaRentalPrice(
        titleId: String,
        storyNumber: String,
        inBulkFlag: Boolean,
        callbackForGetWaRentalPrice: (StoryRentalPriceModel) -> Unit,
    ) {
        viewModelScope.launch {
            runCatching {
                repository.getWaRentalPrice(titleId, storyNumber, inBulkFlag)
            }.onSuccess { response ->
                if (response.data?.coin != null) {
                    callbackForGetWaRentalPrice(response.data)
                } else {
                    // The coin is zeroed on the returned data when it exists. Without data, the
                    // callback receives a default StoryRentalPriceModel.
                    response.data?.coin = 0
                    callbackForGetWaRentalPrice(response.data ?: StoryRentalPriceModel())
                }
            }.onFailure { t ->
                LogUtil.e("Error Response, getWaRentalPrice: ${t.message}")
                _errorCode.postValue(ErrorResultModel(t.message ?: "", t.cause?.message ?: ""))
            }
        }
    }

    /**
     * StoryNumberの閲覧が可能かをチェック
     *
     * @param titleId String
     * @param volumeNo String
     * @param fileNo String
     * @param hasLicense Boolean
     */
    override fun checkReadableStory(
        titleId: String,
        volumeNo: String,
        fileNo: String,
        hasLicense: Boolean,
        isConfirmChargeFree: Boolean,
        freePassConfirmFlg: Boolean,
        callbackForFree: () -> Unit,
        callbackForUnfree: () -> Unit,
    ) {
        // 閲覧可能ストーリーのモデルを取得
        viewModelScope.launch {
            runCatching {
                // The license id is the fixed prefix followed directly by titleId and volumeNo.
                // For example "T1" and "3" end in "T13", so the two parts are not delimited.
                val existsLicense = DRMManager().isExistsLicense("urn:booklivefun:cid:$titleId$volumeNo")
                val res = repository.checkReadable(
                    titleId,
                    volumeNo,
                    fileNo,
                    existsLicense,
                    isConfirmChargeFree,
                    freePassConfirmFlg
                )
                // The response is posted to storyReadableModel before callbackForFree runs, so the
                // callback can read volumeNo and storyNo.
                return@runCatching res
            }.onSuccess { response ->
                _storyReadableState.value = response

                // 提供中は次のプロセスへ
                callbackForFree()
            }.onFailure { t ->
                if (t.message?.contains("HTTP 502") == true) {
                    // Error code: 502の場合は提供切れる
                    _cannotOpenContentFlag.postValue(SingleEvent(true))
                } else {
                    // 提供切れは提供が無いフラグを返却
                    callbackForUnfree()
                    // A 502 in the failure message raises only the cannot-open event. Every other
                    // failure runs callbackForUnfree and posts an error, with the callback running
                    // first.
                    _errorCode.postValue(ErrorResultModel(t.message ?: "", t.cause?.message ?: ""))
                }
            }
        }
    }

    /**
     * 保持している読み込み状態を削除
     *
     */
    override fun clearReadingCheckResult() {
        // Posts null, after which volumeNo and storyNo return an empty string.
        _storyReadableState.postValue(null)
    }

    override fun updateViewList() {
        // Reloads with the default limit 5000, offset 0, FIRST order and the current storyType,
        // so the shown tab is kept.
        loadAndFetchStoryListData(titleId, type = storyType)
    }

    fun clearFreePassUpdateType() {
        // Resets the update type so freePassUpdateType reads NONE once the post is applied.
        _freePassUpdateType.postValue(FreePassUpdateType.NONE)
    }

}
