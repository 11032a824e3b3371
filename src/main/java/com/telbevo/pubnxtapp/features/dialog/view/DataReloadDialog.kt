/*
 * Shows a data-reload dialog whose close callback receives DialogCloseState.CANCEL both when the
 * dialog is cancelled and when the cancel button is pressed. By default the callback ignores the
 * state. setOnCloseCallback returns the dialog for chaining. The listeners read the callback field
 * only when they fire, so it can be set before or after openDialog.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogDataReloadBinding
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * データ再読み込みダイアログ
 */
class DataReloadDialog {

    private var context: Context? = null

    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogDataReloadBinding

    // 閉じる時に実行するコールバック
    private var onCloseCallback: (DialogCloseState) -> Unit = DataReloadDialogOnCloseCallback

    /** ダイアログ表示 */
    fun openDialog(context: Context) {
        this.context = context

        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)

        // ViewBinding
        binding = DialogDataReloadBinding.inflate(LayoutInflater.from(context), null, false)

        createDialog()
    }

    private fun createDialog() {
        // ダイアログ
        dialog = builder
            .setView(binding.root)
            .show()

        // Unlike the other dialogs, the touch-outside behaviour is left as it is, so whether an
        // outside tap cancels depends on the dialog's defaults.
        dialog.window?.setDimAmount(0.75f)

        // キャンセル時もコールバック実行
        dialog.setOnCancelListener {
            onCloseCallback(DialogCloseState.CANCEL)
        }

        binding.cancelButton.setOnClickListener {
            // The dialog is dismissed first and CANCEL is reported afterwards. dismiss() does not
            // trigger the cancel listener, so the callback runs once.
            dialog.dismiss()
            onCloseCallback(DialogCloseState.CANCEL)
        }
    }

    /**
     * 閉じる時のコールバック設定
     */
    fun setOnCloseCallback(callback: (DialogCloseState) -> Unit): DataReloadDialog {
        this.onCloseCallback = callback
        return this
    }
}
