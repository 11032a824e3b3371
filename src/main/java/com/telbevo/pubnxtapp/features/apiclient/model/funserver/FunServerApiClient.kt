/*
 * Calls the FUN server for login, DRM tokens and member info through a Retrofit service built on
 * the shared client. Each method awaits the service call and checks the result code in the
 * response's data against FunApiResultType.OK.code. It then either returns that data or throws.
 * The thrown Throwable carries the result code as its message and the server's message as its
 * cause, so callers can tell failure kinds apart. The token methods also write start and end
 * markers to Crashlytics.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.funserver

import com.telbevo.pubnxtapp.BuildConfig
import com.telbevo.pubnxtapp.common.enums.FunApiResultType
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.BaseApiClient
import com.telbevo.pubnxtapp.features.login.model.LoginResultFunModel
import com.telbevo.pubnxtapp.features.login.model.MemberCheckResponseModel
import com.telbevo.pubnxtapp.features.login.model.RequestLoginFunModel
import com.telbevo.pubnxtapp.features.viewer.model.DRMTokenDataModel

class FunServerApiClient {
    private val retrofit = BaseApiClient.createRetrofit(BuildConfig.FUN_SERVER_END_POINT)
    /**
     * Retrofit generates the implementation of IFunServerAPIService from its annotations, once for
     * each client instance.
     */
    private val service = retrofit.create(IFunServerAPIService::class.java)

    /**
     * FUNサーバでのログイン（通常ログイン）
     * @param mailAddress メールアドレス
     * @param password パスワード
     * @param authKey 認証キー
     * @return FUNサーバでのログイン結果
     */
    suspend fun login(mailAddress: String, password: String, authKey: String): LoginResultFunModel {
        val data = RequestLoginFunModel(mailAddress = mailAddress, password = password)
        val response = service.postLogin(mailAddress = data.mailAddress, password = data.password, authInfo = authKey)
        // The comparison uses safe calls, so a response without data is compared as null rather
        // than raising a NullPointerException.
        if (response.data?.resultCode != FunApiResultType.OK.code) {
            throw Throwable(response.data?.resultCode, Throwable(response.data?.message))
        }
        return response.data
    }

    /**
     * FUNサーバでのログイン（トークンによるログイン）
     * @param token トークン
     * @param authKey 認証キー
     * @return LoginResultFunModel
     */
    suspend fun loginByToken(token: String, authKey: String): LoginResultFunModel {
        val response = service.postLoginByToken(
            token = token,
            authInfo = authKey,
        )
        if (response.data?.resultCode != FunApiResultType.OK.code) {
            throw Throwable(response.data?.resultCode, Throwable(response.data?.message))
        }
        return response.data
    }

    suspend fun getRegistrationToken(
        authKey: String?,
        mode: Int?
    ): DRMTokenDataModel {
        FirebaseCrashlyticsManager.logFirebase(
            addMessage = "Fun APIリクエスト：開始"
        )
        // A missing authKey is sent as an empty string, and a missing mode is sent as 0.
        val response = service.getRegistrationToken(authInfo = authKey.orEmpty(), testMode = mode ?: 0)
        // Token responses name this field resultCd rather than resultCode.
        if (response.data?.resultCd != FunApiResultType.OK.code) {
            FirebaseCrashlyticsManager.logFirebase(
                addMessage = "Fun APIリクエスト：異常終了"
            )
            throw Throwable(response.data?.resultCd, Throwable(response.data?.message))
        }
        FirebaseCrashlyticsManager.logFirebase(
            addMessage = "Fun APIリクエスト：正常終了"
        )
        return response.data
    }

    suspend fun getDrmLicenseToken(
        titleId: String,
        volumeNo: String,
        sampleFlg: Int,
        promoFlg: Int,
        authKey: String,
    ): DRMTokenDataModel {
        FirebaseCrashlyticsManager.logFirebase(
            addMessage = "Fun APIリクエスト：開始"
        )
        // Logs the request parameters so that a failed license request can be matched to its title
        // and volume in Crashlytics.
        FirebaseCrashlyticsManager.logFirebase(
            addMessage = "Fun APIリクエスト : titleId: $titleId, volumeNo: $volumeNo, sampleFlg: $sampleFlg, promoFlg: $promoFlg"
        )
        val response = service.getLicenseToken(
            titleId = titleId,
            volumeNo = volumeNo,
            sampleFlg = sampleFlg,
            promoFlg = promoFlg,
            authInfo = authKey,
            testMode = 0,
        )
        if (response.data?.resultCd != FunApiResultType.OK.code) {
            // Only the failure path logs this marker, while success logs the normal-end marker
            // below before returning.
            FirebaseCrashlyticsManager.logFirebase(
                addMessage = "Fun APIリクエスト：異常終了"
            )
            throw Throwable(response.data?.resultCd, Throwable(response.data?.message))
        }
        FirebaseCrashlyticsManager.logFirebase(
            addMessage = "Fun APIリクエスト：正常終了"
        )
        return response.data
    }

    /**
     * 会員情報取得
     * @param authKey 認証キー
     * @return MemberCheckResponseModel
     */
    suspend fun getMemberInfo(
        authKey: String,
    ): MemberCheckResponseModel? {
        val response = service.getMemberInfo(
            authInfo = authKey,
        )
        // Same result-code check as login, applied here to MemberCheckResponseModel.
        if (response.data?.resultCode != FunApiResultType.OK.code) {
            throw Throwable(response.data?.resultCode, Throwable(response.data?.message))
        }
        return response.data
    }
}
