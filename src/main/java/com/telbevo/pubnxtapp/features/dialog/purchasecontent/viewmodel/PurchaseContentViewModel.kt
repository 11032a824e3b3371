/*
 * Drives a dialog for buying or renting volumes or stories. A price fetch posts the coin price as
 * a one-shot event, then refreshes the user's coins. That refresh decides whether mission status
 * is requested, and it ends loading. Purchase and rental build one request from contentList, post
 * it through purchaseRepository, then refresh coins and route the result string to the caller's
 * callbacks. Server refusals and thrown errors go to errorCode. contentList must be assigned and
 * non-empty before coins are fetched or a purchase starts, since the mission check and request
 * building read it.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.domain.model.MissionStatusModel
import com.telbevo.pubnxtapp.domain.repository.CoinRepository
import com.telbevo.pubnxtapp.domain.repository.MissionRepository
import com.telbevo.pubnxtapp.domain.usecase.GetMissionStatusUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetUserCoinUseCase
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.purchase.model.IPurchasableContent
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableVolumeModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import com.telbevo.pubnxtapp.features.purchase.repository.PurchaseRepository
import com.telbevo.pubnxtapp.features.title.story.model.StoryPriceModel
import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel
import com.telbevo.pubnxtapp.features.title.story.repository.TitleStoryListRepository
import com.telbevo.pubnxtapp.features.title.volume.model.VolumePriceModel
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository
import com.telbevo.pubnxtapp.viewModel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseContentViewModel @Inject constructor(
  private val purchaseRepository: PurchaseRepository,
) : BaseViewModel() {

  lateinit var content: IPurchasableContent
  /**
   * Items bought or rented together. They must all be the same model type, because requests cast
   * every item to the type of the first one.
   */
  lateinit var contentList: List<IPurchasableContent>
  /**
   * Assigned each time getPossessedCoins gets a result; reading it before that throws.
   */
  lateinit var possessedCoins: PossessedCoinsModel

  private val _errorCode: MutableLiveData<ErrorResultModel> by lazy { MutableLiveData() }
  val errorCode: LiveData<ErrorResultModel> = _errorCode

  private val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

  var isLoading: LiveData<Boolean> = _isLoading

  /**
   * Starts with a default model so userCoinTotal.value is not null before the first fetch;
   * isRequiredCoin reads totalCoins from it.
   */
  private val _userCoinTotal: MutableLiveData<PossessedCoinsModel> by lazy {
    MutableLiveData<PossessedCoinsModel>().apply {
      value = PossessedCoinsModel()
    }
  }
  val userCoinTotal: LiveData<PossessedCoinsModel> = _userCoinTotal

  /**
   * Each price fetch posts a new event. The value is -1 when the response carries no data.
   */
  private val _volumePrice: MutableLiveData<SingleEvent<Int>> by lazy { MutableLiveData() }
  val volumePrice: LiveData<SingleEvent<Int>> = _volumePrice

  private val _storyPrice: MutableLiveData<SingleEvent<Int>> by lazy { MutableLiveData() }
  val storyPrice: LiveData<SingleEvent<Int>> = _storyPrice

  private val _storyRentalPrice: MutableLiveData<SingleEvent<Int>> by lazy { MutableLiveData() }
  val storyRentalPrice: LiveData<SingleEvent<Int>> = _storyRentalPrice

  /**
   * Posted false without asking the server when no coins are required for the current selection.
   */
  private val _missionEventJoinedFlg: MutableLiveData<Boolean> by lazy {
    MutableLiveData()
  }

  val missionEventJoinedFlg: LiveData<Boolean> = _missionEventJoinedFlg

  /**
   * Sum of the purchase coin values, e.g. items of 30 and 50 give 80.
   */
  fun getTotalValue() = contentList.sumOf { it.value }

  /**
   * Same sum over rentalValue, used alongside getTotalValue in isRequiredCoin.
   */
  fun getRentalTotalValue() = contentList.sumOf { it.rentalValue }

  /**
   * Runs the coin use case through processUseCase. On a result it stores and posts the coins, then
   * chains getMissionStatus, which is what eventually clears isLoading. Exceptions are logged and
   * posted to the base class's _exception.
   */
  fun getPossessedCoins() {
    viewModelScope.launch {
      try {
        val useCase = GetUserCoinUseCase(CoinRepository())
        processUseCase(useCase) {
          it as PossessedCoinsModel
          this@PurchaseContentViewModel.possessedCoins = it
          _userCoinTotal.postValue(it)
          // Called after posting the coins so the mission check works from the new holdings.
          getMissionStatus()
        }
      } catch (e: Exception) {
        FirebaseCrashlyticsManager.logException(e)
        _exception.postValue(e)
      }
    }
  }

  /**
   * Fetches the coin price of one or more volumes. A CANNOT_SALE result is reported through
   * errorCode with the server message and stops there. Any other result posts the price and
   * refreshes coins.
   */
  fun getPurchaseVolumePrice(
    titleId: String,
    volumeNumber: String,
    inBulkFlag: Boolean = false,
  ) {
    viewModelScope.launch {
      runCatching {
        // The repository returns an untyped Response, so the cast to the volume price model is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        TitleVolumeListRepository().getTitleVolumePrice(titleId, volumeNumber, inBulkFlag) as Response<VolumePriceModel>
      }.onSuccess { response ->
        if (response.result == BladeServerApiResultType.CANNOT_SALE.code) {
          // The result code and server message go into ErrorResultModel; a null message becomes an
          // empty string.
          _errorCode.postValue(ErrorResultModel(response.result, response.message ?: ""))
        } else {
          val data = response.data
          val volumePrice = data?.coin ?: -1
          _volumePrice.postValue(SingleEvent(volumePrice))

          // NOTE: 購入可能かコインの内訳を含めて取得
          getPossessedCoins()
        }
      }.onFailure { err ->
        _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
      }
    }
  }

  /**
   * Story counterpart of getPurchaseVolumePrice; the file numbers are passed to the repository as
   * a single string.
   */
  fun getPurchaseWaPrice(
    titleId: String,
    fileNumberList: String,
    inBulkFlag: Boolean = false,
  ) {
    viewModelScope.launch {
      runCatching {
        @Suppress("UNCHECKED_CAST")
        TitleStoryListRepository().getWaPrice(titleId, fileNumberList, inBulkFlag) as Response<StoryPriceModel>
      }.onSuccess { response ->
        if (response.result == BladeServerApiResultType.CANNOT_SALE.code) {
          _errorCode.postValue(ErrorResultModel(response.result, response.message ?: ""))
        } else {
          val data = response.data
          val data2 = data?.coin ?: -1
          _storyPrice.postValue(SingleEvent(data2))

          // NOTE: 購入可能かコインの内訳を含めて取得
          getPossessedCoins()
        }
      }.onFailure { err ->
        _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
      }
    }
  }

  /**
   * Same flow as getPurchaseWaPrice but for the rental price, posting to storyRentalPrice.
   */
  fun getRentalWaPrice(
    titleId: String,
    fileNumberList: String,
    inBulkFlag: Boolean = false,
  ) {
    viewModelScope.launch {
      runCatching {
        @Suppress("UNCHECKED_CAST")
        TitleStoryListRepository()
          .getWaRentalPrice(titleId, fileNumberList, inBulkFlag) as Response<StoryRentalPriceModel>
      }.onSuccess { response ->
        if (response.result == BladeServerApiResultType.CANNOT_SALE.code) {
          _errorCode.postValue(ErrorResultModel(response.result ?: "", response.message ?: ""))
        } else {
          val data = response.data
          val data2 = data?.coin ?: -1
          _storyRentalPrice.postValue(SingleEvent(data2))

          // NOTE: 購入可能かコインの内訳を含めて取得
          getPossessedCoins()
        }
      }.onFailure { err ->
        _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
      }
    }
  }

  /**
   * When isRequiredCoin is false, posts false for the mission flag and ends loading without a
   * request. Otherwise it fetches mission status, and loading is cleared both on a result and on
   * an exception.
   */
  private fun getMissionStatus() {
    viewModelScope.launch {
      if (!isRequiredCoin()) {
        _missionEventJoinedFlg.postValue(false)
        _isLoading.postValue(false)
        return@launch
      }
      try {
        val useCase = GetMissionStatusUseCase(MissionRepository())
        processUseCase(useCase) {
          it as MissionStatusModel
          _missionEventJoinedFlg.postValue(it.missionEventJoinedFlg)
          _isLoading.postValue(false)
        }
      } catch (e: Exception) {
        FirebaseCrashlyticsManager.logException(e)
        _isLoading.postValue(false)
      }
    }
  }

  /**
   * Sets loading, then sends a volume or story purchase depending on the first item's type. Each
   * result string runs one callback; a result matching none of the listed strings only refreshes
   * coins.
   */
  fun purchase(
    callbackToPaid: () -> Unit, // NOTE: 汎用
    callbackToRequired: (PurchaseResultModel) -> Unit, // NOTE: コイン不足時のダイアログ表示
    callbackToRequiredLogin: () -> Unit, // NOTE: ログインを促すダイアログ表示
    callbackToUpdateData: (String) -> Unit, // NOTE: ローカルデータの状態更新
  ) {
    _isLoading.postValue(true)
    // Refreshing coins first also leads, through getMissionStatus, to clearing the loading flag
    // set just above.
    val resultCallBack = fun(data: PurchaseResultModel) {
      // NOTE: コイン数の最新情報を取得し、購入結果の後続処理を行う。
      getPossessedCoins()
      when (data.result) {
        "NOT_ENOUGH_COIN" -> callbackToRequired(data)
        "REQUIRED_LOGIN" -> callbackToRequiredLogin()
        "CANNOT_SALE" -> callbackToUpdateData(data.message ?: "")
        "PURCHASED" -> callbackToUpdateData(data.message ?: "")
        "PAID" -> callbackToPaid()
      }
    }
    // first() throws on an empty contentList. Item types other than the two listed send no
    // request.
    when (contentList.first()) {
      is PurchasableVolumeModel -> purchaseVolumes(resultCallBack)
      is PurchasableStoryModel -> purchaseStory(resultCallBack)
    }
  }

  /**
   * Rental only applies to stories; for a list of volumes nothing is sent.
   */
  fun rentalStory(
    callbackToPaid: () -> Unit, // NOTE: 汎用
    callbackToRequired: (PurchaseResultModel) -> Unit, // NOTE: コイン不足時のダイアログ表示
    callbackToRequiredLogin: () -> Unit, // NOTE: ログインを促すダイアログ表示
    callbackToUpdateData: (String) -> Unit, // NOTE: ローカルデータの状態更新
  ) {
    _isLoading.postValue(true)
    val resultCallBack = fun(data: PurchaseResultModel) {
      // NOTE: コイン数の最新情報を取得し、購入結果の後続処理を行う。
      getPossessedCoins()
      when (data.result) {
        "NOT_ENOUGH_COIN" -> callbackToRequired(data)
        "REQUIRED_LOGIN" -> callbackToRequiredLogin()
        "CANNOT_SALE" -> callbackToUpdateData(data.message ?: "")
        "PURCHASED" -> callbackToUpdateData(data.message ?: "")
        "PAID" -> callbackToPaid()
      }
    }
    // Only the first item's type is checked; rental casts every item to PurchasableStoryModel.
    when (contentList.first()) {
      is PurchasableStoryModel -> rental(resultCallBack)
    }
  }

  /**
   * Takes titleId from the first item and gathers every item's volume number, e.g. volumes 1 and 2
   * of one title give volumes ["1", "2"].
   */
  private fun purchaseVolumes(resultCallBack: (PurchaseResultModel) -> Unit) {
    val firstVolume = contentList.first() as PurchasableVolumeModel
    val titleId = firstVolume.titleId
    val volumes = mutableListOf<String>()
    contentList.forEach {
      it as PurchasableVolumeModel
      volumes += it.volume.volumeNo
    }
    val requestBody = RequestPurchaseVolumeModel(titleId = titleId, volumeNumber = volumes)

    viewModelScope.launch {
      runCatching {
        purchaseRepository.postPurchaseVolume(requestBody)
      }.onSuccess {
        // The callback runs only on success, so a failed request refreshes no coins and invokes
        // none of the caller's callbacks.
        resultCallBack(it)
      }.onFailure { err ->
        err.printStackTrace()
        _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
      }
    }
  }

  /**
   * Builds a story purchase from every item's file number under the first item's title.
   */
  private fun purchaseStory(resultCallBack: (PurchaseResultModel) -> Unit) {
    val firstStory = contentList.first() as PurchasableStoryModel
    val titleId = firstStory.titleId
    val fileNumberList = mutableListOf<String>()
    contentList.forEach {
      it as PurchasableStoryModel
      fileNumberList += it.story.fileNo
    }
    // inBulkFlag is true for any non-empty list, so even a single story is sent with it set.
    val requestBody = RequestPurchaseStoryModel(
      titleId = titleId,
      storyNumber = fileNumberList,
      inBulkFlag = fileNumberList.size >= 1,
    )

    viewModelScope.launch {
      runCatching {
        purchaseRepository.postPurchaseStories(requestBody)
      }.onSuccess {
        resultCallBack(it)
      }.onFailure { err ->
        err.printStackTrace()
        _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
      }
    }
  }

  /**
   * Same request as purchaseStory, posted to the rental endpoint instead.
   */
  private fun rental(resultCallBack: (PurchaseResultModel) -> Unit) {
    val firstStory = contentList.first() as PurchasableStoryModel
    val titleId = firstStory.titleId
    val fileNumberList = mutableListOf<String>()
    contentList.forEach {
      it as PurchasableStoryModel
      fileNumberList += it.story.fileNo
    }
    val requestBody = RequestPurchaseStoryModel(
      titleId = titleId,
      storyNumber = fileNumberList,
      inBulkFlag = fileNumberList.size >= 1,
    )

    viewModelScope.launch {
      runCatching {
        purchaseRepository.postRentalStories(requestBody)
      }.onSuccess {
        resultCallBack(it)
      }.onFailure { err ->
        err.printStackTrace()
        _errorCode.postValue(ErrorResultModel(err.message ?: "", err.cause?.message ?: ""))
      }
    }
  }

  // Coins are required unless either the purchase or the rental cost is positive and covered by the user's coins
  private fun isRequiredCoin(): Boolean {
    // With coins unknown, the check reports false. Example: 100 coins, purchase total 150, rental
    // total 80. The rental cost is in 1..100, so the result is false and mission status is
    // skipped. With 50 coins, neither total fits, so the result is true.
    val userCoin = userCoinTotal.value?.totalCoins ?: return false
    val totalCost = getTotalValue()
    val rentalTotalCost = getRentalTotalValue()
    return if (totalCost == 0 && rentalTotalCost == 0) false
    else !((totalCost in 1..userCoin) || (rentalTotalCost in 1..userCoin))
  }
}
