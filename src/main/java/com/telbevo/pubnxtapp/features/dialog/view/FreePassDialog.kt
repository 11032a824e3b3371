/*
 * Shows the free pass dialog and fills two texts from count and limit. One button runs a callback
 * and closes the dialog; the other only closes it. Every close path goes through closeDialog,
 * which dismisses the dialog created in openDialog.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogFreePassBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FreePassDialog {
    // region inner
    private lateinit var context: Context
    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogFreePassBinding
    // endregion

    // region public
    fun openDialog(
        context: Context,
        count: Int,
        limit: Int,
        onFreePassSpecialFeature: () -> Unit
    ) {
        this.context = context
        this.builder =
            MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(context)
        this.binding = DialogFreePassBinding.inflate(inflater, null, false)
        this.binding.dialogFreePassBarMessage.text = context.getString(R.string.dialog_free_pass_bar_message,limit)
        // With count 3 and limit 10, this format string receives 3 and then 10, while the bar
        // message above receives only the limit.
        this.binding.dialogFreePassBarCount.text = context.getString(R.string.dialog_free_pass_bar_count,count, limit)

        this.dialog = builder.setView(binding.root)
            .show()
        this.dialog.window?.setDimAmount(0.75f)
        this.dialog.setCanceledOnTouchOutside(false)

        binding.freePassButton.setOnClickListener {
            // The callback runs before the dismiss, so the dialog is still open while it executes.
            onFreePassSpecialFeature()
            closeDialog()
        }
        binding.closeButton.setOnClickListener {
            closeDialog()
        }
        // A back press can still cancel, because only outside touches are disabled; cancelling
        // also goes through closeDialog.
        dialog.setOnCancelListener {
            closeDialog()
        }
    }
    // endregion

    private fun closeDialog() {
        this.dialog.dismiss()
    }

}
