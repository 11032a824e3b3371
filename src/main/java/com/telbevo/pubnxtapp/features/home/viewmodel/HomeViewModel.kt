/*
 * Holds the home screen's state as LiveData fields that are filled from injected use cases inside
 * viewModelScope coroutines. getContents starts the user-id lookup in its own coroutine, loads
 * notifications and then home content, and finally loads mission status unless the mission-dialog
 * flag is set. The user-id lookup posts the login state and then loads login-related banners,
 * which read that login state to decide whether to show the login banner. The two mission flags
 * are plain fields that only the screen sets and reads.
 */
package com.telbevo.pubnxtapp.features.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.domain.model.MissionStatusModel
import com.telbevo.pubnxtapp.domain.usecase.GetTelbeVoUserIdUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetHomeContentUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetImageUrlHomeUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetMissionStatusUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetNotificationsHomeUseCase
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteModel
import com.telbevo.pubnxtapp.features.home.model.HomeBannerListModel
import com.telbevo.pubnxtapp.features.home.model.HomeContentModel
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsListModel
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getNotificationsHomeUseCase: GetNotificationsHomeUseCase,
    private val getHomeContentUseCase: GetHomeContentUseCase,
    private val getMissionStatusUseCase: GetMissionStatusUseCase,
    internal val getImageUrlHomeUseCase: GetImageUrlHomeUseCase,
    private val getTelbeVoUserIdUseCase: GetTelbeVoUserIdUseCase
) : BaseViewModel() {
  // When set, getContents() skips loading the mission status
  private var isShownMissionDialog = false
  /**
   * Only stored here; the screen reads it back through isUpdateMissionIcon.
   */
  private var updateMissionIcon = false

  private val _carouselBannerListData: MutableLiveData<List<HomeBannerListModel>?> by lazy {
    MutableLiveData<List<HomeBannerListModel>?>()
  }
  /**
   * Reading the lazy backing field during construction means it is created immediately rather than
   * on first use.
   */
  val carouselBannerListData: LiveData<List<HomeBannerListModel>?> = _carouselBannerListData

  private val _contentCassetteListData: MutableLiveData<Array<ContentCassetteModel>?> by lazy {
    MutableLiveData<Array<ContentCassetteModel>?>()
  }
  val contentCassetteListData: LiveData<Array<ContentCassetteModel>?> = _contentCassetteListData

  // To store carousel click event
  private val _carouselEvent: MutableLiveData<HomeBannerListModel> by lazy {
    MutableLiveData<HomeBannerListModel>()
  }
  val carouselEvent: LiveData<HomeBannerListModel> = _carouselEvent


  private val _notificationData: MutableLiveData<NotificationsListModel> by lazy {
    MutableLiveData<NotificationsListModel>()
  }
  val notificationData: LiveData<NotificationsListModel> = _notificationData

  private val _missionStatus: MutableLiveData<MissionStatusModel> by lazy {
    MutableLiveData<MissionStatusModel>()
  }
  val missionStatus: LiveData<MissionStatusModel> = _missionStatus

  private val _terminationInfo: MutableLiveData<String?> by lazy {
    MutableLiveData<String?>()
  }
  val terminationInfo: LiveData<String?> = _terminationInfo

  private val _loginBanner: MutableLiveData<String?> by lazy {
    MutableLiveData<String?>()
  }
  val loginBanner: LiveData<String?> = _loginBanner
  private val _isLoggedIn: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  /**
   * getLoginMerit reads this field's current value to decide whether to hide the login banner.
   */
  var isLoggedIn: LiveData<Boolean> = _isLoggedIn

  private val _refundBanner: MutableLiveData<String?> by lazy {
    MutableLiveData<String?>()
  }
  var refundBanner: LiveData<String?> = _refundBanner


  /**
   * API to get Home content
   */
  fun getContents() {
    // Failures here are posted to _exception. The user-id lookup catches its own failures inside
    // its separate coroutine.
    viewModelScope.launch {
      try {
        // This returns at once because it only launches a coroutine, so loading notifications does
        // not wait for the login state.
        getTelbeVoUserId()
        processUseCase(getNotificationsHomeUseCase) { data ->
          _notificationData.postValue(data)
        }

        processUseCase(getHomeContentUseCase) { data ->
          parseContent(data)
        }
        // While the flag is true, the previously posted mission status is left unchanged.
        if (!isShownMissionDialog) {
          getMissionStatus()
        }
      } catch (exp: Exception) {
        _exception.postValue(exp)
      }
    }
  }
  fun sendCarouselEvent(event : HomeBannerListModel) {
    // With postValue, several posts made before the main thread dispatches deliver only the last
    // event.
    _carouselEvent.postValue(event)
  }

  // Method to clear carousel data
  fun clearCarouselData() {
    _carouselBannerListData.postValue(null)
  }

  /**
   * Method to parse content of HomeContent
   *
   * @param data
   */
  private fun parseContent(data: HomeContentModel) {

    // Both lists must be non-null. If either is missing, nothing is posted and observers keep the
    // previous values.
    data.homeBannerList?.let {
      if (data.cassetteList != null) {
        _carouselBannerListData.postValue(data.homeBannerList)
        
        if (data.rankingBanner != null) {
          // dispOrder is treated as a 1-based position. With 5 cassettes, a dispOrder of 7 puts
          // the ad on the last cassette with isBottomAd true. A dispOrder of 3 puts the image on
          // cassetteList[2] with isBottomAd false.
          if (data.rankingBanner.dispOrder > data.cassetteList.size) {
            data.cassetteList.lastOrNull()?.isBottomAd = true
            data.cassetteList.lastOrNull()?.adImageUrl = data.rankingBanner.bannerImageUrl
          } else {
            data.cassetteList[data.rankingBanner.dispOrder -1].isBottomAd = false
            data.cassetteList[data.rankingBanner.dispOrder -1].adImageUrl = data.rankingBanner.bannerImageUrl
          }
        }

        // The cassette elements are changed in place before posting, so observers receive the
        // updated ad fields.
        _contentCassetteListData.postValue(data.cassetteList)
      }
    }

  }

  // API to get MissionStatus data
  fun getMissionStatus() {
    viewModelScope.launch {
      try {
        processUseCase(getMissionStatusUseCase) { data ->
          _missionStatus.postValue(data)
        }
      } catch (exp: Exception) {
        // Failures are only logged, and missionStatus keeps its last value.
        FirebaseCrashlyticsManager.logException(exp)
      }
    }
  }

  /**
   * Method to clear mission status data
   */
  fun clearMissionStatus() {
    // Unlike the other setters, setValue applies synchronously, so this must run on the main
    // thread.
    _missionStatus.value = null
  }

  fun setShownMissionDialog(isShown: Boolean) {
    isShownMissionDialog = isShown
  }

  /**
   * Fun to update mission icon
   */
  fun setUpdateMissionIcon(isUpdate: Boolean){
    updateMissionIcon = isUpdate
  }

  fun isUpdateMissionIcon(): Boolean {
    return updateMissionIcon
  }

  private fun getLoginMerit() {
    viewModelScope.launch {
      try {
        // The lambda ignores its argument and reads the results from the use case's getters
        // instead.
        processUseCase(getImageUrlHomeUseCase) {
          _terminationInfo.postValue(getImageUrlHomeUseCase.getTerminationInfo())
          // If the login state is null or false, the login banner is shown.
          _loginBanner.postValue(if (isLoggedIn.value == true) null else getImageUrlHomeUseCase.getLoginBanner())
          // The refund banner is hidden only when the flag is exactly false. A null flag still
          // shows it, and a missing URL becomes an empty string.
          _refundBanner.postValue(
            if (getImageUrlHomeUseCase.isShowHomeRefund() != false)
              getImageUrlHomeUseCase.getImageUrlHomeRefund().orEmpty()
            else null
          )
        }

      } catch (exp: Exception) {
        // All three banners are cleared on failure, so none of them stays visible from an earlier
        // load.
        FirebaseCrashlyticsManager.logException(exp)
        _terminationInfo.postValue(null)
        _loginBanner.postValue(null)
        _refundBanner.postValue(null)
      }
    }
  }


  /**
   * Method to get TelbeVoUserId
   */
  private fun getTelbeVoUserId() {
    viewModelScope.launch {
      try {
        processUseCase(getTelbeVoUserIdUseCase) { data ->
          _isLoggedIn.postValue(data.isNotEmpty())
          getLoginMerit()
        }
      } catch (exp: Exception) {
        // When the lookup fails, the failure is logged and the banner load never runs.
        FirebaseCrashlyticsManager.logException(exp)
      }
    }
  }
}
