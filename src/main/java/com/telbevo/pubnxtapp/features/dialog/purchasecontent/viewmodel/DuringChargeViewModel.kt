/*
 * Drives a charge dialog for coin purchases and rentals. Callers first assign contentList, then
 * getPossessedCoins fetches the coin balance, which chains into the rewarded-video title check and
 * then the mission-status lookup, whose end clears isLoading. purchase and rentalStory post a
 * volume or story request built from contentList, map the returned result string to one of the
 * caller's callbacks, and re-run the balance chain so the dialog shows the new coin count.
 * Separate methods report rewarded video reserve, update and completion to the server, publishing
 * responses as SingleEvent values and failures through errorCode.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.domain.model.request.GetMovieCmCheckTitleRequestModel
import com.telbevo.pubnxtapp.domain.repository.CoinRepository
import com.telbevo.pubnxtapp.domain.repository.MissionRepository
import com.telbevo.pubnxtapp.domain.repository.RewardedVideoRepository
import com.telbevo.pubnxtapp.domain.usecase.GetMissionStatusUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetMovieCmCheckTitleUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetUserCoinUseCase
import com.telbevo.pubnxtapp.extensions.removeRewardedResultById
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCheckTitleResponseModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmCompleteModel
import com.telbevo.pubnxtapp.features.rewardedvideo.model.MovieCmReserveModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * PurchaseRepository is the only injected dependency; the coin, rewarded-video and mission
 * repositories are created anew inside each call.
 */
@HiltViewModel
class DuringChargeViewModel @Inject constructor(
    private val purchaseRepository: PurchaseRepository
) : BaseViewModel() {

    lateinit var content: IPurchasableContent

    /**
     * Items bought or rented together; it must be set and non-empty before getPossessedCoins,
     * purchase or rentalStory run, since each reads first(). The first element decides volume or
     * story handling, and every other element must be the same type because the request builders
     * cast each one.
     */
    lateinit var contentList: List<IPurchasableContent>

    /**
     * Holds the last balance fetched by getPossessedCoins; being lateinit, reading it before that
     * fetch succeeds throws.
     */
    lateinit var possessedCoins: PossessedCoinsModel

    /**
     * Recomputed on every read, e.g. three items worth 10, 20 and 30 give 60; isRequiredCoin
     * compares it with the balance.
     */
    val totalValue: Int
        get() { return contentList.sumOf { it.value } }

    /**
     * Same sum over rental prices, checked separately from the purchase total in isRequiredCoin.
     */
    val rentalTotalValue: Int
        get() { return contentList.sumOf { it.rentalValue } }

    private val _errorCode by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _isLoading by lazy {
        MutableLiveData<Boolean>()
    }
    var isLoading: LiveData<Boolean> = _isLoading

    /**
     * Starts with a default PossessedCoinsModel instead of null, so isRequiredCoin can read a
     * value even before the first fetch.
     */
    private val _userCoinTotal by lazy {
        MutableLiveData<PossessedCoinsModel>().apply {
            value = PossessedCoinsModel()
        }
    }
    val userCoinTotal: LiveData<PossessedCoinsModel> = _userCoinTotal

    private val _movieCmCheckTitle by lazy {
        MutableLiveData<SingleEvent<MovieCmCheckTitleResponseModel>>()
    }
    val movieCmCheckTitle: LiveData<SingleEvent<MovieCmCheckTitleResponseModel>> = _movieCmCheckTitle

    private val _missionEventJoinedFlg by lazy {
        MutableLiveData<Boolean>()
    }
    val missionEventJoinedFlg: LiveData<Boolean> = _missionEventJoinedFlg

    // 再生予約のレスポンス
    private val _movieCmReserveResult by lazy {
        MutableLiveData<SingleEvent<MovieCmReserveModel>>()
    }
    val movieCmReserveResult: LiveData<SingleEvent<MovieCmReserveModel>> = _movieCmReserveResult

    // 再生完了のレスポンス
    private val _movieCmCompleteResult by lazy {
        MutableLiveData<SingleEvent<MovieCmCompleteModel>>()
    }
    val movieCmCompleteResult: LiveData<SingleEvent<MovieCmCompleteModel>> = _movieCmCompleteResult

    fun getPossessedCoins() {
        viewModelScope.launch {
            try {
                val userCoin = GetUserCoinUseCase(CoinRepository())
                processUseCase(useCase = userCoin) {
                    it as PossessedCoinsModel
                    // Both the lateinit field and the LiveData get the balance; isRequiredCoin
                    // reads the LiveData, not possessedCoins.
                    possessedCoins = it
                    _userCoinTotal.postValue(it)
                    // When the first item is a volume the cast yields null, so the title check is
                    // still sent, with null titleId and fileNo.
                    val targetStory = contentList.first() as? PurchasableStoryModel

                    getMovieCmCheckTitle(
                        titleId = targetStory?.story?.titleId,
                        fileNo = targetStory?.story?.fileNo,
                    )
                }
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
                // Only this first step of the chain also publishes the exception through
                // _exception.
                _exception.postValue(e)
            }
        }
    }

    private fun getMovieCmCheckTitle(titleId: String?, fileNo: String?) {
        viewModelScope.launch {
            try {
                val requestModel = GetMovieCmCheckTitleRequestModel(
                    titleId = titleId,
                    fileNo = fileNo
                )
                val useCase = GetMovieCmCheckTitleUseCase(RewardedVideoRepository())
                // The mission-status lookup is started from inside this result block, after the
                // check-title result is posted.
                processUseCase(useCase, requestModel) {
                    _movieCmCheckTitle.postValue(SingleEvent(it))
                    getMissionStatus()
                }
            } catch (e: Exception) {
                // Logged, then the mission-status lookup still runs so that isLoading is cleared.
                FirebaseCrashlyticsManager.logException(e)
                getMissionStatus()
            }
        }
    }

    private fun getMissionStatus() {
        viewModelScope.launch {
            // The mission lookup is made only when the balance covers neither total; see
            // isRequiredCoin.
            if (isRequiredCoin()) {
                try {
                    val useCase = GetMissionStatusUseCase(MissionRepository())
                    processUseCase(useCase) {
                        _missionEventJoinedFlg.postValue(it.missionEventJoinedFlg)
                        _isLoading.postValue(false)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlyticsManager.logException(e)
                    _isLoading.postValue(false)
                }
            } else {
                // Enough coins, or nothing to pay, so no request is sent and the flag is reported
                // as false.
                _missionEventJoinedFlg.postValue(false)
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * 再生予約
     *
     * @param titleId タイトルID
     * @param fileNo ファイルNo
     * @param groupId 動画広告グループId
     * @param unitId 動画広告ユニットId
     */
    fun postMovieCmReserve(
        titleId: String,
        fileNo: String,
        groupId: String,
        unitId: String,
    ) {
        // The response is posted as a one-time event; any exception becomes an ErrorResultModel of
        // its message and its cause's message, each defaulting to an empty string.
        viewModelScope.launch {
            runCatching {
                RewardedVideoRepository().postMovieCmReserve(
                    titleId = titleId,
                    fileNo = fileNo,
                    groupId = groupId,
                    unitId = unitId,
                )
            }.onSuccess {
                _movieCmReserveResult.postValue(SingleEvent(it))
            }.onFailure { error ->
                _errorCode.postValue(
                    ErrorResultModel(
                        error.message ?: "",
                        error.cause?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * 再生更新
     */
    fun postMovieCmUpdate(
        movieCmLogId: Int?,
        errorCode: Int?,
        onSuccess: (() -> Unit)? = null,
    ) {
        // Without a log id there is nothing to update, so no request is sent and onSuccess never
        // runs.
        if (movieCmLogId == null) return

        viewModelScope.launch {
            runCatching {
                RewardedVideoRepository().postMovieCmUpdate(
                    movieCmLogId = movieCmLogId,
                    errorCode = errorCode,
                )
            }.onSuccess {
                // Runs in the viewModelScope coroutine, which uses the main dispatcher, so the
                // callback may touch the UI.
                onSuccess?.invoke()
            }.onFailure {
                // Failures are only logged: no errorCode is posted and onSuccess is not called.
                LogUtil.e("postMovieCmUpdate failed. $it")
            }
        }
    }

    /**
     * 再生完了
     */
    fun postMovieCmComplete(
        context: Context,
        movieCmLogId: Int
    ) {
        // 動画視聴完了時の処理
        val pref = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        // pref is read from the application context before launching, so the coroutine holds the
        // preferences object rather than the caller's context.
        viewModelScope.launch {
            runCatching {
                RewardedVideoRepository().postMovieCmComplete(
                    movieCmLogId = movieCmLogId,
                )
            }.onSuccess {
                _movieCmCompleteResult.postValue(SingleEvent(it))
                // The stored rewarded result for this log id is removed once the server confirms
                // completion.
                pref.removeRewardedResultById(movieCmLogId)
            }.onFailure { error ->
                _errorCode.postValue(
                    ErrorResultModel(
                        error.message ?: "",
                        error.cause?.message ?: ""
                    )
                )

                // これより先の継続処理が不要のエラーだった場合はローカルストレージからデータを削除
                val bladeError = BladeServerApiResultType.fromApiResultCode(error.message ?: "")
                // The error message is matched as a Blade API result code; an unknown code gives
                // null and the stored entry is kept for a later retry of completion.
                if (bladeError?.shouldToTitleInformation == true) {
                    pref.removeRewardedResultById(movieCmLogId)
                }
            }
        }
    }

    /**
     * Buys every item in contentList; the outcome reaches the caller only through the callback
     * matching the server's result string.
     */
    fun purchase(
        callbackToPaid: () -> Unit,
        callbackToRequired: (PurchaseResultModel) -> Unit,
        callbackToRequiredLogin: () -> Unit,
        callbackToUpdateData: (String) -> Unit,
    ) {
        // Loading is set here and cleared only when the refreshed balance chain reaches
        // getMissionStatus.
        _isLoading.postValue(true)

        // The balance is refreshed for every result before dispatching. PURCHASED and CANNOT_SALE
        // both pass the server message, empty when null, to callbackToUpdateData; a result string
        // not listed here triggers no callback.
        val callBack = { purchaseResultModel: PurchaseResultModel ->
            // 残高を更新
            getPossessedCoins()
            // 購入処理
            when (purchaseResultModel.result) {
                "PURCHASED" -> {
                    callbackToUpdateData.invoke(purchaseResultModel.message ?: "")
                }
                "CANNOT_SALE" -> {
                    callbackToUpdateData.invoke(purchaseResultModel.message ?: "")
                }
                "NOT_ENOUGH_COIN" -> {
                    callbackToRequired.invoke(purchaseResultModel)
                }
                "REQUIRED_LOGIN" -> {
                    callbackToRequiredLogin.invoke()
                }
                "PAID" -> {
                    callbackToPaid.invoke()
                }
            }
        }

        // A list whose first item is neither model sends no request and leaves isLoading true.
        if (contentList.first() is PurchasableVolumeModel) {
            purchaseVolumes(callBack)
        } else if (contentList.first() is PurchasableStoryModel) {
            purchaseStory(callBack)
        }
    }

    /**
     * Dispatches results exactly like purchase, but only story lists can be rented; a volume list
     * posts loading and sends nothing.
     */
    fun rentalStory(
        callbackToPaid: () -> Unit,
        callbackToRequired: (PurchaseResultModel) -> Unit,
        callbackToRequiredLogin: () -> Unit,
        callbackToUpdateData: (String) -> Unit,
    ) {
        _isLoading.postValue(true)

        val callBack = { purchaseResultModel: PurchaseResultModel ->
            // 残高を更新
            getPossessedCoins()
            // 購入処理
            when (purchaseResultModel.result) {
                "PURCHASED" -> {
                    callbackToUpdateData.invoke(purchaseResultModel.message ?: "")
                }
                "CANNOT_SALE" -> {
                    callbackToUpdateData.invoke(purchaseResultModel.message ?: "")
                }
                "NOT_ENOUGH_COIN" -> {
                    callbackToRequired.invoke(purchaseResultModel)
                }
                "REQUIRED_LOGIN" -> {
                    callbackToRequiredLogin.invoke()
                }
                "PAID" -> {
                    callbackToPaid.invoke()
                }
            }
        }
        if (contentList.first() is PurchasableStoryModel) {
            rental(callBack)
        }
    }

    private fun purchaseVolumes(
        resultCallBack: (PurchaseResultModel) -> Unit
    ) {
        // Example: volumes numbered "1" and "2" of one title give that title's id plus ["1", "2"];
        // the title id comes from the first item only.
        val requestBody = RequestPurchaseVolumeModel(
            (contentList.first() as PurchasableVolumeModel).titleId,
            arrayListOf<String>().apply {
                (contentList as List<PurchasableVolumeModel>).forEach {
                    this.add(it.volume.volumeNo)
                }
            }
        )
        viewModelScope.launch {
            runCatching {
                // On failure the trace is printed and errorCode posted; resultCallBack is not
                // called, so the balance is not refreshed.
                purchaseRepository.postPurchaseVolume(requestBody)
            }.onSuccess {
                resultCallBack(it)
            }.onFailure {
                it.printStackTrace()
                _errorCode.postValue(
                    ErrorResultModel(
                        it.message ?: "",
                        it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    private fun purchaseStory(
        resultCallBack: (PurchaseResultModel) -> Unit,
    ) {
        // Collects each story's fileNo in list order; the third argument is true whenever the list
        // is non-empty, which first() above already requires.
        val requestBody = RequestPurchaseStoryModel(
            (contentList.first() as PurchasableStoryModel).titleId,
            arrayListOf<String>().apply {
                (contentList as List<PurchasableStoryModel>).forEach {
                    this.add(it.story.fileNo)
                }
            },
            contentList.size >= 1
        )
        viewModelScope.launch {
            runCatching {
                purchaseRepository.postPurchaseStories(requestBody)
            }.onSuccess {
                resultCallBack(it)
            }.onFailure {
                it.printStackTrace()
                _errorCode.postValue(
                    ErrorResultModel(
                        it.message ?: "",
                        it.cause?.message ?: ""
                    )
                )
            }
        }
    }

    private fun rental(
        resultCallBack: (PurchaseResultModel) -> Unit,
    ) {
        // Built the same way as the purchaseStory request; only the repository call below differs.
        val requestBody = RequestPurchaseStoryModel(
            (contentList.first() as PurchasableStoryModel).titleId,
            arrayListOf<String>().apply {
                (contentList as List<PurchasableStoryModel>).forEach {
                    this.add(it.story.fileNo)
                }
            },
            contentList.size >= 1
        )
        viewModelScope.launch {
            runCatching {
                purchaseRepository.postRentalStories(requestBody)
            }.onSuccess {
                resultCallBack(it)
            }.onFailure {
                it.printStackTrace()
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
     * Returns true only when a known balance covers neither the purchase total nor the rental
     * total.
     */
    private fun isRequiredCoin(): Boolean {

        // A missing balance or coin count is treated as not short, so the mission lookup is
        // skipped.
        val coinTotal = userCoinTotal.value ?: return false

        val currentCoin = coinTotal.totalCoins ?: return false

        val purchaseAmount = totalValue
        val rentalAmount = rentalTotalValue

        // Nothing priced means nothing to pay.
        if (purchaseAmount == 0 && rentalAmount == 0) return false

        // Example: totals 30 and 10 with 20 coins: 30 is outside 1..20 but 10 is inside on the
        // next check, so false; with 5 coins neither fits and the result is true.
        if (purchaseAmount in 1..currentCoin) return false

        // A zero total fails the lower bound of 1, so purchase 0 and rental 10 with 5 coins still
        // returns true.
        if (rentalAmount in 1..currentCoin) return false

        return true
    }
}
