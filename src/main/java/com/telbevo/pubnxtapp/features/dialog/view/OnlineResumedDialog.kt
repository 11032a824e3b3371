/*
 * Shows a single rounded confirmation dialog, kept in one shared field so only one instance is
 * built while its context stays usable. show either shows that stored dialog again or builds a new
 * one, and isShowing reads the same field.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogOnlineResumedBinding
import com.telbevo.pubnxtapp.extensions.isValid
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object OnlineResumedDialog {

    private var dialog: AlertDialog? = null

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    fun show(
        context: Context,
        onDismiss: (() -> Unit)? = null
    ) {
        // When the stored dialog's context still passes isValid, the dialog is reused and only its
        // dismiss listener is replaced, so the most recent onDismiss is the one that runs.
        if (dialog?.context.isValid()) {
            dialog?.setOnDismissListener { runCatching { onDismiss?.invoke() } }
            dialog?.show()
            return
        }
        val builder =
            MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val binding = DialogOnlineResumedBinding.inflate(LayoutInflater.from(context))

        dialog = builder.setView(binding.root)
            .setCancelable(true)
            .show()

        dialog?.run {
            window?.setDimAmount(0.75f)
            setCanceledOnTouchOutside(false)
            setOnDismissListener { runCatching { onDismiss?.invoke() } }
        }

        binding.okButton.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
