/*
 * Turns an API error result into a user-facing action. It first hides the shared loading dialog.
 * It then checks the raw code and message text for network and HTTP failures before mapping the
 * code to a FunApiResultType. Timeouts and business errors show a dialog, and HTTP 503 or
 * maintenance opens the maintenance screen. When a dialog closes, the optional listener receives
 * the result type behind it.
 */
package com.telbevo.pubnxtapp.common.error

import android.content.Context
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.FunApiResultType
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.maintenance.view.MaintenanceActivity
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager

class FunApiResultHandler(private val context: Context) {

    fun interface OnCloseErrorMessageDialogListener {
        fun onCloseErrorMessageDialog(resultType: FunApiResultType)
    }

    fun handle(
        result: ErrorResultModel,
        listener: OnCloseErrorMessageDialogListener? = null,
    ) {

        val resultCode = result.code
        val resultMessage = result.message
        val funApiResultType = FunApiResultType.fromApiResultCode(resultCode)

        // ダイアログ内部で表示するLoadingを消す
        LoadingProgressBarDialog.getInstance().hide()

        // エラーメッセージダイアログを表示できない場合はエラー処理を行わない
        if (context.isInvalid()) {
            return
        }

        // コードとエラーメッセージが両方空だった場合のエラー処理
        if (resultCode.isEmpty() && resultMessage.isEmpty()) return

        // A code containing this text counts as having no connection, so NetworkStatusManager
        // handles it and no dialog is shown.
        if (resultCode.contains("Unable to resolve host")) {
            val networkStatusManager = NetworkStatusManager(context)
            networkStatusManager.confirmOffline()
            return
        }

        // 通信系のエラーメッセージの判定(タイムアウト)
        if (resultCode.contains("timeout") || resultCode.contains("ENETUNREACH") || resultMessage.contains("ENETUNREACH")) {
            val message = context.getString(R.string.dialog_error_message_network_timeout)
            ErrorMessageDialog.show(context, message) { listener?.onCloseErrorMessageDialog(FunApiResultType.TIMEOUT) }
            return
        }

        // These substring checks run before the when below, so a code matching "HTTP 500" never
        // reaches the type mapping.
        if (resultCode.contains("HTTP 500")) {
            val message = context.getString(R.string.dialog_error_message_500_error)
            ErrorMessageDialog.show(context, message) { listener?.onCloseErrorMessageDialog(FunApiResultType.HTTP_500) }
            return
        }

        // HTTP 503 opens the maintenance screen with the server message, as MAINTENANCE does, and
        // the listener is never called.
        if (resultCode.contains("HTTP 503")) {
            MaintenanceActivity.startActivity(context, resultMessage)
            return
        }

        when (funApiResultType) {
            // These types show nothing, so the listener is not called for them.
            FunApiResultType.OK, FunApiResultType.REQUIRE_FUN_AGREEMENT -> {
                // do nothing.
            }

            FunApiResultType.INVALID_LOGIN_INFO,
            FunApiResultType.SESSION_UNAUTHORIZED,
            FunApiResultType.CANNOT_LOGIN,
            FunApiResultType.MAX_CONNECT_DEVICES,
            FunApiResultType.ILLEGAL_SESSION,
            FunApiResultType.SESSION_TIMEOUT,
            FunApiResultType.ADDRESS_ALREADY_EXISTS,
            FunApiResultType.DEVICE_NOT_FOUND_OR_NO_REGISTER,
            FunApiResultType.PARAM_ERROR_PLEASE_INQUIRY,
            FunApiResultType.RELOAD_REQUIRED,
            FunApiResultType.ACCOUNT_IS_REGISTER_IN_BLACK_LIST,
            FunApiResultType.AUTH_EXPIRED,
            -> {
                // The dialog shows whatever message text the server returned for these types.
                ErrorMessageDialog.show(context, resultMessage) { listener?.onCloseErrorMessageDialog(funApiResultType) }
            }

            FunApiResultType.SYSTEM_ERROR -> {
                val message = "システムで予期せぬエラーが発生しました。"
                ErrorMessageDialog.show(context, message) { listener?.onCloseErrorMessageDialog(funApiResultType) }
            }

            FunApiResultType.MAINTENANCE -> {
                MaintenanceActivity.startActivity(context, resultMessage)
            }

            else -> {
                // Any unlisted type throws from handle after the loading dialog has already been
                // hidden.
                throw Exception(
                    """Received unexpected error.
                    code: $resultCode
                    message: $resultMessage
                """.trimIndent(),
                )
            }
        }
    }
}
