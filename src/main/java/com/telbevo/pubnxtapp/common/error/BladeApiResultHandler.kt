/*
 * Reacts to an ErrorResultModel whose code and message are plain strings, in two stages. First,
 * raw network failure text in the code or message is matched by substring. After that, the code is
 * mapped through BladeServerApiResultType.fromApiResultCode to choose a screen or dialog. Nothing
 * is shown if the context is invalid or both fields are empty. Dialog branches call the optional
 * listener with a BladeServerApiResultType on close, and an unmapped code throws.
 */
package com.telbevo.pubnxtapp.common.error

import android.content.Context
import android.content.Intent

import androidx.preference.PreferenceManager

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BladeServerApiResultType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.dialog.view.UpDateDialog
import com.telbevo.pubnxtapp.features.login.view.NoBackWebViewActivity
import com.telbevo.pubnxtapp.features.maintenance.view.MaintenanceActivity
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager

class BladeApiResultHandler(private val context: Context) {

    /**
     * Called when the error dialog closes, with TIMEOUT, HTTP_500 or the mapped result type.
     */
    fun interface OnCloseErrorMessageDialogListener {
        fun onCloseErrorMessageDialog(resultType: BladeServerApiResultType)
    }

    fun handle(
        result: ErrorResultModel,
        listener: OnCloseErrorMessageDialogListener? = null,
    ) {
        val resultCode: String = result.code
        val resultMessage: String = result.message
        val bladeServerApiResultType: BladeServerApiResultType? =
            BladeServerApiResultType.fromApiResultCode(resultCode)
        // Hidden before the early returns, so a pending spinner is dismissed even when nothing
        // else is shown.
        LoadingProgressBarDialog.getInstance().hide()

        // When isInvalid reports true for the context, the handler does nothing more.
        if (context.isInvalid()) {
            return
        }

        // An entirely empty result is ignored rather than treated as an error.
        if (resultCode.isEmpty() && resultMessage.isEmpty()) {
            return
        }

        // Substring checks run before the type mapping, so a code such as "HTTP 500 Internal
        // Server Error" shows the 500 dialog whatever fromApiResultCode returned. Order matters: a
        // code containing both "timeout" and "500" is reported as a timeout.
        if (resultCode.contains("Unable to resolve host")) {
            NetworkStatusManager(context).confirmOffline()
            return
        } else if (resultCode.contains("timeout") ||
            resultCode.contains("ENETUNREACH") ||
            resultMessage.contains("ENETUNREACH")
        ) {
            ErrorMessageDialog.show(
                context,
                context.getString(R.string.dialog_error_message_network_timeout),
            ) {
                listener?.onCloseErrorMessageDialog(BladeServerApiResultType.TIMEOUT)
            }
            return
        } else if (resultCode.contains("HTTP 500") || resultCode.contains("500")) {
            ErrorMessageDialog.show(
                context,
                context.getString(R.string.dialog_error_message_500_error),
            ) {
                listener?.onCloseErrorMessageDialog(BladeServerApiResultType.HTTP_500)
            }
            return
        } else if (resultCode.contains("HTTP 503") || resultCode.contains("503")) { // 503 はメンテナンスとして扱う
            MaintenanceActivity.startActivity(context, resultMessage)
            return
        }

        // A null mapping falls to the else branch and throws, as does any type not named below.
        when (bladeServerApiResultType) {
            BladeServerApiResultType.OK -> {
                // NOP
            }

            BladeServerApiResultType.MAINTENANCE -> {
                MaintenanceActivity.startActivity(context, resultMessage)
            }
            // The agreement page opens only when default preferences hold no non-empty
            // consent_url, the same rule the exception handler uses.
            BladeServerApiResultType.REQUIRE_FUN_AGREEMENT -> {
                // 再同意フラグを確認
                val sharedPreference =
                    PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
                val consentUrl = sharedPreference.getString("consent_url", "")

                if (!consentUrl.isNullOrEmpty()) return

                val intent = Intent(context, NoBackWebViewActivity::class.java)
                intent.putExtra(
                    "tos_page_number",
                    "https://ebook-store.example/consent",
                )
                context.startActivity(intent)
            }

            BladeServerApiResultType.REQUIRE_UPDATE -> {
                UpDateDialog().openDialog(context, resultMessage)
            }
            // All these types show the server message as given, and the listener receives the
            // mapped type, which is non-null in this branch.
            BladeServerApiResultType.HTTP_422,
            BladeServerApiResultType.PARAM_422,
            BladeServerApiResultType.SESSION_UNAUTHORIZED,
            BladeServerApiResultType.SESSION_TIMEOUT,
            BladeServerApiResultType.CANNOT_LOGIN,
            BladeServerApiResultType.MAX_CONNECT_DEVICES,
            BladeServerApiResultType.ILLEGAL_SESSION,
            BladeServerApiResultType.ADDRESS_ALREADY_EXISTS,
            BladeServerApiResultType.ADDRESS_INVALID,
            BladeServerApiResultType.DEVICE_NOT_FOUND_OR_NO_REGISTER,
            BladeServerApiResultType.PARAM_ERROR_PLEASE_INQUIRY,
            BladeServerApiResultType.ACCOUNT_IS_REGISTER_IN_BLACK_LIST,
            BladeServerApiResultType.REQUIRE_RELOAD,
            BladeServerApiResultType.REQUIRE_AGREEMENT,
            BladeServerApiResultType.REBOOT,
            BladeServerApiResultType.USER_ERROR,
            BladeServerApiResultType.PLEASE_INQUIRY,
            BladeServerApiResultType.PARAM_ERROR_200,
            BladeServerApiResultType.PARAM_ERROR_422,
            BladeServerApiResultType.SYSTEM_ERROR,
            BladeServerApiResultType.PARAM_ERROR,
            BladeServerApiResultType.UNKNOWN_ERROR,
            BladeServerApiResultType.CANNOT_SALE,
            BladeServerApiResultType.PURCHASED,
            BladeServerApiResultType.FREE_CONTENTS,
            BladeServerApiResultType.CHARGE_COMPLETE,
            BladeServerApiResultType.NOT_APPLICABLE,
            BladeServerApiResultType.ALREADY_HAVE,
            BladeServerApiResultType.UPPER_LIMIT,
            BladeServerApiResultType.INVALID_RW,
            -> {
                ErrorMessageDialog.show(context, resultMessage) {
                    listener?.onCloseErrorMessageDialog(bladeServerApiResultType)
                }
            }
            else -> {
                // Unlisted types and codes that fromApiResultCode cannot map propagate to the
                // caller as an exception, after the loading dialog has already been hidden.
                throw Exception(
                    "Received unexpected error.\n                    code: $resultCode\n                    message: $resultMessage",
                )
            }
        }
    }
}
