/*
 * Shows one error message at a time in a modal dialog held by a singleton, and runs an optional
 * callback when that dialog is dismissed.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogErrorMessageBinding
import com.telbevo.pubnxtapp.extensions.isValid
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ErrorMessageDialog {
    // region inner
    private var dialog: AlertDialog? = null
    // endregion
    //region public
    fun show(context: Context, message: String, onDismiss: (() -> Unit)? = null) {
        // While the stored dialog is still showing and isValid() holds for its context, a new call
        // returns early, so its message and onDismiss are dropped.
        if (dialog?.context.isValid() && dialog?.isShowing == true) return
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val binding = DialogErrorMessageBinding.inflate(LayoutInflater.from(context), null, false)
        dialog = builder.setView(binding.root)
            .show()
        dialog?.window?.setDimAmount(0.75f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnDismissListener {
            // Exceptions from onDismiss are swallowed. The listener fires for both the OK button
            // and a back-press cancel.
            runCatching {
                onDismiss?.invoke()
            }
        }
        binding.alertText.text = message
        binding.okButton.setOnClickListener {
            dialog?.dismiss()
        }
    }
    //// endregion
}
