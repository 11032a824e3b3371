/*
 * Shows a shared dialog when the offline usage limit is exceeded. While that dialog's context
 * stays valid, later calls reuse it and replace only its dismiss handler. The dialog closes only
 * once the network is available, through OK or back. A back press while offline finishes every
 * activity of the task. `onDismiss` runs on every dismissal.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogOfflineLimitBinding
import com.telbevo.pubnxtapp.extensions.getBaseActivity
import com.telbevo.pubnxtapp.extensions.isValid
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object OfflineLimitDialog {

    private var dialog: AlertDialog? = null

    /**
     * オフライン上限時表示ダイアログ
     *
     * @param context コンテキスト
     * @param onDismiss 非表示時ハンドラ
     */
    fun show(context: Context, onDismiss: (() -> Unit)? = null) {
        if (dialog?.context.isValid()) {
            dialog?.setOnDismissListener {
                runCatching { onDismiss?.invoke() }
            }
            dialog?.show()

            return
        }
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val binding = DialogOfflineLimitBinding.inflate(LayoutInflater.from(context), null, false)
        dialog = builder
            .setView(binding.root)
            .setCancelable(true)
            .show()
        dialog?.let {
            it.window?.setDimAmount(0.75f)
            it.setCanceledOnTouchOutside(false)
            // Returns true for all keys, so the default back handling never runs.
            it.setOnKeyListener { _, _, keyEvent: KeyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            // Online: dismissing fires `onDismiss`. Offline: the app's activities
                            // are closed instead.
                            if (NetworkStatusManager(context).isOnline()) {
                                dialog?.dismiss()
                            } else {
                                context.getBaseActivity()?.finishAffinity()
                            }
                        }
                        else -> {
                            // 何もしない
                        }
                    }
                }
                true
            }
            it.setOnDismissListener {
                // `runCatching` keeps an exception in the handler from escaping the dismiss
                // callback.
                runCatching { onDismiss?.invoke() }
            }
        }
        binding.okButton.setOnClickListener {
            // While offline, OK does nothing and the dialog stays open.
            if (NetworkStatusManager(context).isOnline()) {
                dialog?.dismiss()
            }
        }
    }
}
