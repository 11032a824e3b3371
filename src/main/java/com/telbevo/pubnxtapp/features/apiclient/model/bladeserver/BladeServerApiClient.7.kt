/*
 * Wraps the Blade server service calls so each returns plain data or throws. Each method logs a
 * start marker to Crashlytics, awaits one service call, then checks that the response's result
 * matches the OK type and its code matches HTTP_OK. On success it stores the response's
 * requestedAt as the last access date in Realm, logs a completion marker and returns the data or
 * an empty default. Otherwise it logs a failure marker and throws. logout is the exception: it
 * fails only when the result names a BladeApiResultCodeError constant. Calls share no state beyond
 * the injected service, and each creates its own RealmLastAccessDateRepository.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.bladeserver

import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultCode
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.extensions.toDateOrNull
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.FreeCoinHistoryListModel
import com.telbevo.pubnxtapp.features.login.model.LoginInfoRegistrationModel
import com.telbevo.pubnxtapp.features.login.model.LogoutResultModel
import com.telbevo.pubnxtapp.features.login.model.RequestLoginInfoRegistrationModel
import com.telbevo.pubnxtapp.features.login.model.RequestLogoutModel
import com.telbevo.pubnxtapp.features.login.model.RequestSignUpBladeModel

/**
 * Blade server API calls for free coin history, login info registration,
 * temporary sign-up and logout, each checking the response result and code
 * before returning its data or throwing.
 */
class BladeServerApiClient(
    private val service: IBladeServerAPIService,
) {

    /**
     * limit and offset go to the service unchanged. Both the result type and the code must match,
     * so a response with an OK result but any other code still throws.
     */
    suspend fun getUserCoinFreeHistory(
        limit: Int,
        offset: Int,
    ): FreeCoinHistoryListModel {
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.getUserCoinFreeHistory(limit, offset)
        // The allowed values come from mapping the enums to their codes, so adding an entry to
        // types or codes widens what counts as success.
        if (result.result in types.map { it.code }
            && result.code in codes.map { it.code }
        ) {
            // requestedAt is parsed with toDateOrNull, so a missing or unparsable timestamp passes
            // null to the repository.
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            // A successful response without data returns an empty model, so callers cannot tell
            // missing data from an empty history.
            return result.data ?: FreeCoinHistoryListModel()
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            // The thrown Throwable carries the result string as its message and the server message
            // as its cause's message.
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    suspend fun registerLoginInfo(
        telbeVoId: String,
        password: String,
    ): LoginInfoRegistrationModel {
        // Only the password and the fixed "0" go in the body. telbeVoId is passed to the service
        // as a separate argument.
        val params = RequestLoginInfoRegistrationModel(password, "0")
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.telbeVoLogin(
            telbeVoId,
            params
        )
        if (result.result in types.map { it.code } && result.code in codes.map { it.code }) {
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return result.data ?: LoginInfoRegistrationModel()
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    /**
     * On success this returns the response's result string, not a data payload.
     */
    suspend fun signUpTemporary(mailAddress: RequestSignUpBladeModel): String {
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.signUpTemporary(mailAddress)
        if (result.result in types.map { it.code }
            && result.code in codes.map { it.code }
        ) {
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return result.result ?: ""
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    /**
     * Same success checks and last-access update as the other calls, wrapped around postLogout.
     */
    suspend fun logoutLegacy(): LogoutResultModel {
        val params = RequestLogoutModel("0")
        val types = listOf(BladeServerApiResultType.OK)
        val codes = listOf(BladeServerApiResultCode.HTTP_OK)
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.postLogout(
            params,
        )
        if (result.result in types.map { it.code }
            && result.code in codes.map { it.code }
        ) {
            RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
            return result.data ?: LogoutResultModel()
        } else {
            FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：異常終了")
            throw Throwable(result.result, Throwable(result.message))
        }
    }

    /**
     * No success type or code is checked here. Any response whose result is null or is not an
     * error-constant name counts as success.
     */
    suspend fun logout(): LogoutResultModel {
        val params = RequestLogoutModel("0")
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：開始")
        val result = service.postLogout(
            params,
        )

        // A result naming a known error code fails the logout
        result.result?.let { code ->
            BladeApiResultCodeError.values().forEach {
                if (it.name == code) {
                    // If result equals the name of a BladeApiResultCodeError constant, this throws
                    // BladeApiException with a fixed 200, the result, and the message or "" when
                    // the message is null.
                    throw BladeApiException(200, result.result, result.message ?: "")
                }
            }
        }
        // Reached only when no error name matched, so the last access date is not updated on a
        // failed logout.
        RealmLastAccessDateRepository().updateLastAccessDate(result.requestedAt?.toDateOrNull())
        FirebaseCrashlyticsManager.logFirebase("Blade APIリクエスト：正常終了")
        return result.data ?: LogoutResultModel()
    }
}
