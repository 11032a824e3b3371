/*
 * Keeps one rewarded-message dialog in a singleton. Repeated show calls reuse it while isValid
 * accepts its context; otherwise a new dialog is built with the message formatted from the two
 * title names. Any dismissal, by OK, back or code, runs the caller's onDismiss.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogRewardedBinding
import com.telbevo.pubnxtapp.extensions.isValid
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object RewardedDialog {

    private var dialog: AlertDialog? = null
    private var rewardedBinding: DialogRewardedBinding? = null

    fun show(context: Context, titleName: String, titleWaName: String, onDismiss: (() -> Unit)? = null) {
        // On reuse, the message and dismiss listener are replaced and the dialog is shown again.
        if (dialog?.context.isValid()) {
            rewardedBinding?.let { it.dialogMessage.text = context.getString(R.string.dialog_rewarded_message, titleName, titleWaName) }
            dialog?.setOnDismissListener { runCatching { onDismiss?.invoke() } }
            dialog?.show()
            return
        }

        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val binding: DialogRewardedBinding = DialogRewardedBinding.inflate(LayoutInflater.from(context), null, false)
        rewardedBinding = binding

        dialog = builder.setView(binding.root)
            .setCancelable(true)
            .show()

        dialog?.apply {
            window?.setDimAmount(0.75f)
            setCanceledOnTouchOutside(false)
            // runCatching stops an exception thrown by onDismiss from escaping the dismiss
            // listener.
            setOnDismissListener { runCatching { onDismiss?.invoke() } }
        }

        binding.dialogMessage.text = context.getString(R.string.dialog_rewarded_message, titleName, titleWaName)

        binding.okButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

}
