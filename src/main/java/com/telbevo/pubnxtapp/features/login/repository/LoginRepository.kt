/*
 * Forwards login, sign-up, logout and registration-token requests, as suspend functions, to a
 * FunServerApiClient or BladeServerApiClient created fresh for each call, and returns the client's
 * result unchanged. The repository holds no state of its own, and any exception a client throws
 * reaches the caller.
 */
package com.telbevo.pubnxtapp.features.login.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.apiclient.model.funserver.FunServerApiClient
import com.telbevo.pubnxtapp.features.login.model.LoginInfoRegistrationModel
import com.telbevo.pubnxtapp.features.login.model.LoginResultFunModel
import com.telbevo.pubnxtapp.features.login.model.LogoutResultModel
import com.telbevo.pubnxtapp.features.login.model.RequestSignUpBladeModel
import com.telbevo.pubnxtapp.features.viewer.model.DRMTokenDataModel
import javax.inject.Inject

class LoginRepository @Inject constructor() {

    suspend fun login(mailAddress: String, password: String, authKey: String): LoginResultFunModel =
        FunServerApiClient().login(mailAddress, password, authKey)

    suspend fun loginByToken(token: String, authKey: String): LoginResultFunModel =
        FunServerApiClient().loginByToken(token, authKey)

    suspend fun registerLoginInfo(telbeVoId: String, result: String): LoginInfoRegistrationModel =
        BladeServerApiClient().registerLoginInfo(telbeVoId, result)

    /**
     * Wraps the address in RequestSignUpBladeModel, so it is sent under "mail_address", and
     * returns the client's String reply as is.
     */
    suspend fun signUp(mailAddress: String): String {
        val request = RequestSignUpBladeModel(mailAddress)
        return BladeServerApiClient().signUpTemporary(request)
    }

    suspend fun logOut(): LogoutResultModel =
        BladeServerApiClient().logoutLegacy()

    /**
     * mode is nullable here and passed straight to the client, while the two story variants below
     * take a non-null Int.
     */
    suspend fun registrationToken(authKey: String, mode: Int?): DRMTokenDataModel =
        FunServerApiClient().getRegistrationToken(authKey, mode)

    /**
     * Both story variants take the same mode but call different client methods and return a plain
     * String rather than a DRMTokenDataModel.
     */
    suspend fun getRegistrationTokenForStory(mode: Int): String =
        BladeServerApiClient().registrationToken(mode)

    suspend fun getRegistrationTokenForStoryRequestApi(mode: Int): String =
        BladeServerApiClient().registrationTokenRequestApi(mode)
}
