/*
 * Shows one shared dialog when a purchase ends in an inconsistent state. The message depends on
 * the caller's flag: the application-error text when it is true, and the communication-error text
 * when it is false. The dialog lives in the object's `dialog` field, so every call shares it.
 * While that dialog's context is still valid, a call reuses it by swapping its message and dismiss
 * handler. Otherwise the call inflates and shows a new one.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogIncompletePurchaseBinding
import com.telbevo.pubnxtapp.extensions.isValid
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object IncompletePurchaseDialog {

    private var dialog: AlertDialog? = null

    /**
     * 購入処理不整合時表示ダイアログ
     *
     * @param context コンテキスト
     * @param isApplicationError アプリケーション異常（true；アプリケーション異常、ｆalse；通信異常）
     * @param onDismiss 非表示時ハンドラ
     */
    fun show(context: Context, isApplicationError: Boolean, onDismiss: (() -> Unit)? = null) {
        val message =
            if (isApplicationError) {
                context.getString(R.string.dialog_incomplete_purchase_for_application_error_message)
            } else {
                context.getString(R.string.dialog_incomplete_purchase_for_network_error_message)
            }
        // On reuse, the dismiss listener set here replaces the earlier one, so it runs
        // `onDismiss` and then `confirmOffline` itself.
        if (dialog?.context.isValid()) {
            dialog?.findViewById<TextView>(R.id.dialog_message)?.text = message
            dialog?.setOnDismissListener {
                // `runCatching` swallows any exception from the caller's handler, so dismissal
                // still completes.
                runCatching { onDismiss?.invoke() }
                NetworkStatusManager(context).confirmOffline()
            }
            dialog?.show()
        } else {
            val builder: MaterialAlertDialogBuilder =
                MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            val binding: DialogIncompletePurchaseBinding =
                DialogIncompletePurchaseBinding.inflate(LayoutInflater.from(context), null, false)
            // `show()` runs before the message and button are bound. They are set on the same
            // binding afterwards, so the visible view still updates.
            dialog =
                builder
                    .setView(binding.root)
                    .show()
            dialog?.let {
                it.window?.setDimAmount(0.75F)
                it.setOnDismissListener {
                    runCatching { onDismiss?.invoke() }
                    // Runs after the caller's handler, on the context passed to the call that
                    // built this dialog.
                    NetworkStatusManager(context).confirmOffline()
                }
            }
            binding.dialogMessage.text = message
            binding.okButton.setOnClickListener {
                // Dismissing here fires the dismiss listener above.
                dialog?.dismiss()
            }
        }
    }
}
