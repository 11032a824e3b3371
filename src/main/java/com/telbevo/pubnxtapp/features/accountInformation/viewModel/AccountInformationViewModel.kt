/*
 * Loads the signed-in member's details for the account screen and starts logout. checkMember
 * builds an auth token from the stored key and fetches member info. It then publishes either the
 * member model or an error result, clearing the loading flag in both cases. An error stays in
 * funApiErrorCode until clearFunApiErrorCode blanks its fields.
 */
package com.telbevo.pubnxtapp.features.accountInformation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.domain.usecase.LogoutUseCase
import com.telbevo.pubnxtapp.features.apiclient.model.funserver.FunServerApiClient
import com.telbevo.pubnxtapp.features.login.model.MemberInfoModel
import com.telbevo.pubnxtapp.util.ApiCryptUtil
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountInformationViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase
) : BaseViewModel(){
    /**
     * Starts as true so the screen shows loading before the first checkMember result arrives.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _memberInfo = MutableLiveData<MemberInfoModel>()
    val memberInfo: LiveData<MemberInfoModel> = _memberInfo

    private val _funApiErrorCode: MutableLiveData<ErrorResultModel> by lazy {
        MutableLiveData<ErrorResultModel>()
    }
    val funApiErrorCode: LiveData<ErrorResultModel> = _funApiErrorCode

    fun checkMember() {
        viewModelScope.launch {

            _isLoading.postValue(true)

            // postValue is used, so observers see these updates on the main thread later rather
            // than right away.
            runCatching {
                FunServerApiClient().getMemberInfo(createAuthToken())
            }.onSuccess {
                _memberInfo.postValue(it?.authInfoModel)
                _isLoading.postValue(false)
            }.onFailure {
                val message = it.message ?: ""
                val code = it.cause?.message ?: ""
                _funApiErrorCode.postValue(ErrorResultModel(message, code))
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * With no stored auth key this returns an empty string. Otherwise the key is encrypted and
     * passed through Const.getAuthKey.
     */
    private fun createAuthToken(): String {
        val authKey = RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey()
        val hasAuthKey = authKey.isNotEmpty() == true
        val authToken =
            if (hasAuthKey) ApiCryptUtil().createAuthToken(RealmTelbeVoUserInfoRepository().getTelbeVoAuthKey()) else null
        return authToken?.let { Const.getAuthKey(it) }.orEmpty()
    }

    fun logout()  {
        viewModelScope.launch {
            try {
                // An empty callback is passed, so a successful logout posts nothing back to the
                // screen.
                processUseCase(logoutUseCase,{})
            } catch (e: Exception) {
                // Logout failures are ignored
            }
        }
    }

    /**
     * Changes the fields of the current error object in place without setting a new value, so
     * observers are not notified. It does nothing if no error has been posted.
     */
    fun clearFunApiErrorCode(){
        _funApiErrorCode.value?.message = ""
        _funApiErrorCode.value?.code = ""
    }

}
