/*
 * Shows a login-completed dialog and runs a close callback when the user leaves it; by default
 * that callback does nothing. setOnCloseCallback returns the dialog so calls can be chained. The
 * listeners read the callback field only when they fire, so setting it before or after openDialog
 * both take effect.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogCompletedLoginBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * ログイン完了ダイアログ
 */
class CompletedLoginDialog {

    private var context: Context? = null

    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogCompletedLoginBinding

    // 閉じる時に実行するコールバック
    private var onCloseCallback: () -> Unit = CompletedLoginDialogOnCloseCallback

    /** ダイアログ表示 */
    fun openDialog(context: Context) {
        this.context = context

        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)

        // ViewBinding
        binding = DialogCompletedLoginBinding.inflate(LayoutInflater.from(context), null, false)

        createDialog()
    }

    private fun createDialog() {
        // ダイアログ
        dialog = builder
            .setView(binding.root)
            .show()

        dialog.window?.setDimAmount(0.75f)
        // タッチしても消さない
        dialog.setCanceledOnTouchOutside(false)

        // キャンセル時もコールバック実行
        dialog.setOnCancelListener {
            // Outside taps are blocked, but the back press can still cancel the dialog, and that
            // path also reports the close.
            onCloseCallback()
        }

        // dismiss() does not fire the cancel listener, so OK runs the callback exactly once,
        // before the dialog closes.
        binding.okButton.setOnClickListener {
            onCloseCallback()
            dialog.dismiss()
        }
    }

    /**
     * 閉じる時のコールバック設定
     */
    fun setOnCloseCallback(callback: () -> Unit): CompletedLoginDialog {
        this.onCloseCallback = callback
        return this
    }
}
