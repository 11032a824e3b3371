/*
 * Turns exceptions from API calls into what the user sees. HTTP errors have their JSON error body
 * parsed into APIResultModel. Both those and BladeApiException then go through resultHandler,
 * which maps the server's result string onto BladeApiResultCodeError and picks a screen or dialog.
 * Network exceptions are sorted by type before the IOException branch, so the more specific
 * subclasses win. Error dialogs call the optional listener with a BladeApiResultCodeError when
 * closed, while the maintenance, update and agreement screens do not.
 */
package com.telbevo.pubnxtapp.common.error

import android.content.Context
import android.content.Intent

import androidx.preference.PreferenceManager

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BladeApiResultCodeError
import com.telbevo.pubnxtapp.common.error.repository.BladeApiException
import com.telbevo.pubnxtapp.domain.model.APIResultModel
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager.CustomKey
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.OfflineDialog
import com.telbevo.pubnxtapp.features.dialog.view.ServiceEndDialog
import com.telbevo.pubnxtapp.features.dialog.view.UpDateDialog
import com.telbevo.pubnxtapp.features.login.view.NoBackWebViewActivity
import com.telbevo.pubnxtapp.features.maintenance.view.MaintenanceActivity
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

class BladeApiErrorHandler(private val context: Context) {

    /**
     * Callback run when an error dialog is dismissed, receiving the category that led to it; only
     * the dialog branches ever call it.
     */
    fun interface OnCloseErrorMessageDialogListener {
        fun onCloseErrorMessageDialog(resultCode: BladeApiResultCodeError)
    }

    /**
     * Dispatches on the exception's runtime type. Branch order matters because
     * UnknownHostException, ConnectException and SocketTimeoutException are all IOExceptions and
     * would otherwise fall into the generic IO branch.
     */
    fun handle(e: Exception, listener: OnCloseErrorMessageDialogListener? = null) {
        when (e) {
            is HttpException -> {
                var errorResult: APIResultModel? = null
                try {
                    // A missing response or body leaves errorResult null, and malformed JSON is
                    // caught by runCatching and also gives null. Only a failure while reading the
                    // body reaches the outer catch.
                    errorResult = e.response()?.errorBody()?.string()?.let {
                        runCatching {
                            // A new Moshi instance is built on every call, with
                            // KotlinJsonAdapterFactory added last so reflection handles the Kotlin
                            // model.
                            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                                .adapter(
                                    APIResultModel::class.java,
                                ).fromJson(it)
                        }.getOrNull()
                    }
                } catch (ex: Exception) {
                    // If reading the body fails, the generic 500 message is shown with
                    // OTHERS_EXCEPTION and no result mapping happens.
                    FirebaseCrashlyticsManager.logException(ex)
                    showErrorMessageDialog(listener)
                    return
                }

                // With no parsable body the code defaults to 0 and the result to an empty string.
                // valueOf rejects the empty string, so resultHandler treats the case as
                // UNKNOWN_ERROR.
                val resultCode: Int = errorResult?.code?.toInt() ?: 0
                val resultStatus: String = errorResult?.result ?: ""
                val resultMessage: String = errorResult?.message ?: ""

                resultHandler(
                    resultCode,
                    resultStatus,
                    resultMessage,
                    listener,
                    e,
                )
            }
            is UnknownHostException -> {
                // A host lookup failure while the device reports being online is treated as the
                // service having ended; only real loss of connectivity shows the offline dialog.
                val isOffline = NetworkStatusManager(context).isOffline()
                if (!isOffline) {
                    ServiceEndDialog().openDialog(context)
                } else {
                    OfflineDialog.show(context)
                }
            }
            is ConnectException -> {
                // Connection refusals are left to NetworkStatusManager, with no dialog or listener
                // call here.
                NetworkStatusManager(context).confirmOffline()
            }
            is SocketTimeoutException -> {
                showErrorMessageDialog(
                    listener,
                    BladeApiResultCodeError.SOCKET_TIMEOUT_EXCEPTION,
                    context.getString(R.string.dialog_error_message_network_timeout),
                )
            }
            is IOException -> {
                // Any other IOException shows the default 500 text but passes the distinct
                // IO_EXCEPTION code to the listener.
                showErrorMessageDialog(listener, BladeApiResultCodeError.IO_EXCEPTION)
            }
            is BladeApiException -> {
                // BladeApiException already carries code, result and message, so it skips JSON
                // parsing and goes straight to the same mapping as HTTP errors.
                resultHandler(
                    e.code,
                    e.result,
                    e.message.orEmpty(),
                    listener,
                    e,
                )
            }
            else -> {
                // Unrecognised exceptions are logged and shown with the default message and
                // OTHERS_EXCEPTION.
                FirebaseCrashlyticsManager.logException(e)
                showErrorMessageDialog(listener)
            }
        }
    }

    /**
     * Maps the result string to BladeApiResultCodeError by exact enum name, records it in
     * Crashlytics, then picks the reaction. For example, "MAINTENANCE" opens the maintenance
     * screen with the message, while "maintenance" or "" fails valueOf and becomes UNKNOWN_ERROR.
     */
    private fun resultHandler(
        resultCode: Int,
        apiResultCode: String,
        apiResultMessage: String,
        listener: OnCloseErrorMessageDialogListener?,
        e: Exception,
    ) {
        val error = try {
            BladeApiResultCodeError.valueOf(apiResultCode)
        } catch (_: IllegalArgumentException) {
            BladeApiResultCodeError.UNKNOWN_ERROR
        }

        // Keys are set before branching, so any later crash report carries the last API code,
        // mapped name and message.
        FirebaseCrashlyticsManager.setCustomKey(
            mapOf(
                CustomKey.API_CODE.key to resultCode,
                CustomKey.API_RESULT.key to error.name,
                CustomKey.API_MESSAGE.key to apiResultMessage,
            ),
        )

        when (error) {
            BladeApiResultCodeError.MAINTENANCE -> {
                MaintenanceActivity.startActivity(context, apiResultMessage)
            }
            BladeApiResultCodeError.REQUIRE_FUN_AGGREMENT -> {
                // 再同意フラグを確認
                startActivityFunAgreement()
            }
            // Unknown results are logged but show the default 500 text instead of the server
            // message.
            BladeApiResultCodeError.UNKNOWN_ERROR -> {
                FirebaseCrashlyticsManager.logException(e)
                showErrorMessageDialog(listener, error)
            }
            BladeApiResultCodeError.REQUIRE_UPDATE -> {
                UpDateDialog().openDialog(context, apiResultMessage)
            }
            // エラー (ダイアログにapiResultMessageを含める)
            BladeApiResultCodeError.REQUIRED_LOGIN,
            BladeApiResultCodeError.SESSION_TIMEOUT,
            BladeApiResultCodeError.USER_ERROR,
            BladeApiResultCodeError.PLEASE_INQUIRY,
            BladeApiResultCodeError.PARAM_ERROR,
            BladeApiResultCodeError.REQUIRE_RELOAD,
            BladeApiResultCodeError.REBOOT,
            BladeApiResultCodeError.NO_MISSION_EVENT,
            BladeApiResultCodeError.NO_VALID_MISSION_EVENT,
            BladeApiResultCodeError.MULTIPLE_MISSION_EVENT, // ミッション型イベント同時参加エラー
            BladeApiResultCodeError.NOT_JOINED_MISSION_EVENT, // ミッション型イベント未参加エラー
            BladeApiResultCodeError.SESSION_UNAUTHORIZED,
            -> {
                // These errors are logged and show the server's own message to the user.
                FirebaseCrashlyticsManager.logException(e)
                showErrorMessageDialog(listener, error, apiResultMessage)
            }
            BladeApiResultCodeError.WARNING,
            BladeApiResultCodeError.REQUIRE_AGREEMENT,
            -> {
                // Warnings and agreement prompts show the server message without logging an
                // exception.
                showErrorMessageDialog(listener, error, apiResultMessage)
            }
            else -> {
                // Any other enum value gets the default text, and the listener receives
                // OTHERS_EXCEPTION rather than that value.
                FirebaseCrashlyticsManager.logException(e)
                showErrorMessageDialog(listener)
            }
        }
    }

    /**
     * Shows an ErrorMessageDialog whose close callback forwards resultCode to the listener; the
     * defaults give the generic 500 text and OTHERS_EXCEPTION.
     */
    private fun showErrorMessageDialog(
        listener: OnCloseErrorMessageDialogListener?,
        resultCode: BladeApiResultCodeError = BladeApiResultCodeError.OTHERS_EXCEPTION,
        message: String = context.getString(R.string.dialog_error_message_500_error),
    ) {
        ErrorMessageDialog.show(context, message) {
            listener?.onCloseErrorMessageDialog(
                resultCode,
            )
        }
    }

    /**
     * Opens the agreement web page only when default shared preferences hold no non-empty
     * consent_url; a stored value returns at once. The page address travels in the tos_page_number
     * extra.
     */
    private fun startActivityFunAgreement() {
        val sharedPreference =
            PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val consentUrl = sharedPreference.getString("consent_url", "")

        if (!consentUrl.isNullOrEmpty()) {
            return
        }

        val intent = Intent(context, NoBackWebViewActivity::class.java)
        intent.putExtra(
            "tos_page_number",
            "https://ebook-store.example/consent",
        )
        context.startActivity(intent)
    }
}
