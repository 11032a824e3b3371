/*
 * Shows a rounded Material alert dialog whose only control, a cancel button, dismisses it.
 * openDialog prepares the builder and binding, createDialog shows and wires them, and a rental
 * flag then replaces the message text.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogPurchaseLimitCheckingBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PurchaseLimitCheckingDialog {
    private var context: Context? = null
    private lateinit var binding: DialogPurchaseLimitCheckingBinding
    private lateinit var dialog: AlertDialog
    private lateinit var builder: MaterialAlertDialogBuilder

    /**
     * Every call shows a new dialog and overwrites the held fields. The builder and binding are
     * assigned first because createDialog reads them as lateinit fields. When isRental is false,
     * the layout's own message text stays.
     */
    fun openDialog(context: Context, isRental: Boolean = false) {
        this.context = context
        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        binding = DialogPurchaseLimitCheckingBinding.inflate(LayoutInflater.from(context), null, false)
        createDialog()
        if (isRental) {
            binding.confirmationText.text = context.getText(R.string.dialog_purchase_rent_limit_checking_message)
        }
    }

    private fun createDialog() {
        dialog = builder.setView(binding.root)
            .show()
        dialog.window?.setDimAmount(0.75f)
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }
}
