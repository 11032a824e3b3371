/*
 * Provides one process-wide, non-cancelable dialog that shows a progress indicator. `getInstance`
 * returns the shared object. `openDialog` must be called first, because it stores the context,
 * builds the builder and binding, and shows the dialog. `show` and `hide` only toggle the
 * indicator's visibility, and `hide` also dismisses the dialog.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogLoadingProgressBarBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LoadingProgressBarDialog {

    companion object {
        private var instance: LoadingProgressBarDialog? = null

        /**
         * Double-checked creation: the lock is taken only while `instance` is still null.
         */
        fun getInstance(): LoadingProgressBarDialog =
            instance
                ?: synchronized(this) {
                    instance
                        ?: LoadingProgressBarDialog().also { instance = it }
                }
    }

    private var dialog: AlertDialog? = null
    /**
     * Assigned only in `openDialog`, which is the only caller of `createDialog`, so it is set
     * before use.
     */
    private lateinit var builder: MaterialAlertDialogBuilder
    private var binding: DialogLoadingProgressBarBinding? = null
    private var context: Context? = null

    /**
     * ダイアログを開く<br>
     *
     * @param context コンテキスト
     */
    fun openDialog(context: Context) {
        this.context = context
        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Transparent)
        binding = DialogLoadingProgressBarBinding.inflate(LayoutInflater.from(context), null, false)
        createDialog()
    }

    private fun createDialog() {
        dialog =
            builder
                .setView(binding?.root)
                .setCancelable(false)
                .show()
        dialog?.window?.setDimAmount(0.75F)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun show() {
        // Before `openDialog`, `binding` is null and this does nothing.
        binding?.loading?.let {
            it.visibility = View.VISIBLE
        }
    }

    fun hide() {
        binding?.loading?.let {
            it.visibility = View.GONE
        }
        closeDialog()
    }

    fun isShown(): Boolean {
        // False when no dialog has been created yet.
        return dialog?.isShowing ?: false
    }

    fun closeDialog() {
        dialog?.dismiss()
    }
}
