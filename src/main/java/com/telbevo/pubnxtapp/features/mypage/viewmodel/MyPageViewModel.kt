/*
 * Holds the My Page screen state as LiveData: the coin balance, the stored user info, login and
 * logout flags, two error channels and a login banner URL. Repositories and the banner use case
 * are injected, while the Realm repositories and DRMManager are created on the spot. loadUserInfo
 * reads the stored user ID and auth key, derives the login flag and then fetches the banner;
 * loadUserCoin fetches the balance separately. Both logout paths call the server and run DRM
 * deregistration when the response carries XML, then clear local data and raise isLoggedOut, which
 * completeLogout sets back to false. logout reports API failures, whereas logoutWithdrawal clears
 * local data even when the call fails.
 */
package com.telbevo.pubnxtapp.features.mypage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.enums.ProcessTokenType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.model.RealmTelbeVoUserInfoModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmConfigRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmDirectionRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmSearchHistoryRepository
import com.telbevo.pubnxtapp.domain.usecase.GetImageUrlMyPageUseCase
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.coin.model.PossessedCoinsModel
import com.telbevo.pubnxtapp.features.coin.repository.CoinRepository
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository
import com.telbevo.pubnxtapp.features.rewardedvideo.repository.RewardedVideoRepository
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MyPageViewModel @Inject constructor(
    private val coinRepository: CoinRepository,
    private val loginRepository: LoginRepository,
    private val rewardedVideoRepository: RewardedVideoRepository,
    internal val getImageUrlMyPageUseCase: GetImageUrlMyPageUseCase

) : BaseViewModel() {

    // コイン情報
    private val _coins = MutableLiveData<PossessedCoinsModel>()
    val coins: LiveData<PossessedCoinsModel> = _coins

    // ユーザー情報
    private val _userinfo = MutableLiveData<RealmTelbeVoUserInfoModel>()
    val userinfo: LiveData<RealmTelbeVoUserInfoModel> = _userinfo

    // ログイン情報
    private val _isLoggedIn = MutableLiveData<Boolean>()
    val isLoggedIn: LiveData<Boolean> = _isLoggedIn

    // ログアウト情報
    private val _isLoggedOut = MutableLiveData<Boolean>()
    val isLoggedOut: LiveData<Boolean> = _isLoggedOut

    /**
     * Filled only by loadUserCoin failures; logout failures go to funApiErrorCode instead, so
     * observers can tell the two apart.
     */
    private val _errorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val errorCode: LiveData<ErrorResultModel> = _errorCode

    private val _funApiErrorCode by lazy { MutableLiveData<ErrorResultModel>() }
    val funApiErrorCode: LiveData<ErrorResultModel> = _funApiErrorCode

    // 最初はダミーURLから
    private val _loginBanner = MutableLiveData<String>("async_image_loading")
    val loginBanner: LiveData<String> = _loginBanner


    /**
     * Seeds every value synchronously so that observers get a zero balance, an empty user and a
     * logged-out state before any load finishes.
     */
    init {
        // ダミーデータ初期化
        _coins.value = PossessedCoinsModel(0,0, 0,0)
        _userinfo.value = RealmTelbeVoUserInfoModel()
        // Logged in means only that a stored TelbeVo user ID is non-empty; the auth key is not
        // checked here.
        _isLoggedIn.value = RealmTelbeVoUserInfoRepository().telbeVoUserId.isNotEmpty()
        _isLoggedOut.value = false
    }

    /**
     * ユーザーのコイン情報を読み込む
     *
     */
    fun loadUserCoin() {
        viewModelScope.launch {
            val result = runCatching {
                coinRepository.getUserCoin()
            }
            result
                .onSuccess { response ->
                    _coins.postValue(response)
                }
                .onFailure { exception ->
                    LogUtil.e("Error Response, getUseCoinTotal: ${exception.message}")
                    // A missing message or cause becomes an empty string, so ErrorResultModel
                    // never receives null.
                    _errorCode.postValue(ErrorResultModel(exception.message ?: "", exception.cause?.message ?: ""))
                }
        }
    }

    /**
     * ユーザー情報を読み込む関数
     */
    fun loadUserInfo(){
        // Reads the stored ID and auth key through two separate repository instances.
        val model = RealmTelbeVoUserInfoModel(RealmTelbeVoUserInfoRepository().telbeVoUserId, RealmTelbeVoUserInfoRepository().telbeVoAuthKey)
        _userinfo.postValue(model)
        // The flag is derived from the local model rather than from _userinfo, because postValue
        // delivers later and _userinfo may still hold the old value at this point.
        _isLoggedIn.postValue(model.telbeVoUserId.isNotEmpty())
        // Every user info reload also refetches the login banner.
        this.getLoginMerit()
    }

    /**
     * ログアウト
     */
    fun logout(){
        viewModelScope.launch {
            val result = runCatching {
                loginRepository.logOut()
            }
            // Deregistration runs only when the response has non-empty XML; local data is cleared
            // in both cases.
            result.onSuccess { response ->
                    if (!response.expressPlayDeregistrationXml.isNullOrEmpty()) {
                        //DRM->ExpressPlayDeregistration
                        DRMManager().processToken(
                            response.expressPlayDeregistrationXml,
                            ProcessTokenType.DE_REGISTRATION,
                            "",
                            "",
                            ""
                        )
                    }
                // Realmからユーザー情報削除
                deleteTelbeVoUserInfo()
            }
                .onFailure { exception ->
                    LogUtil.e("Error Response, logout: ${exception.message}")
                    // On failure nothing local is cleared and isLoggedOut stays false, so the user
                    // remains logged in locally.
                    _funApiErrorCode.postValue(
                        ErrorResultModel(
                            exception.message ?: "",
                            exception.cause?.message ?: ""
                        )
                    )
                }

        }
    }


    /*
    * ログアウト処理
    * API がエラーでもユーザー情報を削除する
    * */
    fun logoutWithdrawal(){
        viewModelScope.launch {
            val result = runCatching {
                loginRepository.logOut()
            }
            result.onSuccess { response ->
                    if (!response.expressPlayDeregistrationXml.isNullOrEmpty()) {
                        //DRM->ExpressPlayDeregistration
                        DRMManager().processToken(
                            response.expressPlayDeregistrationXml,
                            ProcessTokenType.DE_REGISTRATION,
                            "",
                            "",
                            ""
                        )
                    }
                    // Realmからユーザー情報削除
                    deleteTelbeVoUserInfo()
                }
            // With the success block, this makes local cleanup run exactly once whether the API
            // call succeeds or fails.
            if (result.isFailure) {
                // Realmからユーザー情報削除
                deleteTelbeVoUserInfo()
            }
        }
    }

    /**
     * ブックライブのユーザー情報を削除
     */
    private fun deleteTelbeVoUserInfo() {
        // TelbeVoIDのログアウト処理とRealmのユーザー情報を削除
        if (_userinfo.value != null) {
            // Posts the user info again and triggers another banner fetch before the Realm data is
            // removed.
            loadUserInfo()
            deleteRealmInfo()
            // isLoggedOut is posted only after the delete calls have returned.
            _isLoggedOut.postValue(true)
        }
    }


    /**
     * Realmのユーザー情報の削除
     */
     private fun deleteRealmInfo(){
         // Clears app config, directions and all search history, in that order.
         RealmConfigRepository().deleteApplicationRealmConfig()
         RealmDirectionRepository().deleteRealmDirections()
         RealmSearchHistoryRepository().deleteSearchHistoryAll()
     }


    /**
     * ログアウトを完了する
     *
     */
    fun completeLogout() {
        // Resets the flag so that a later observation of isLoggedOut does not trigger the logout
        // flow again.
        _isLoggedOut.postValue(false)
    }


    /**
     * ログインバナー画像の取得
     */
    private fun getLoginMerit(){
        viewModelScope.launch {
            try {
                // The lambda reads loginBanner from the use case instance, so it posts whatever
                // value that property holds when the lambda runs.
                processUseCase(getImageUrlMyPageUseCase) {
                    // ログインバナーURL設定
                    _loginBanner.postValue(getImageUrlMyPageUseCase.getLoginBanner())
                }
            } catch (e: Exception) {
                // Any exception is only logged, and no error LiveData is posted.
                FirebaseCrashlyticsManager.logException(e)
                // Replaces the initial placeholder with null, so observers of loginBanner must
                // handle a null value.
                _loginBanner.postValue(null)
            }
        }
    }
}
