/*
 * Shows a rounded Material alert dialog from its inflated layout, and its cancel button dismisses
 * it. openDialog assigns the builder and binding, then createDialog reads both lateinit fields to
 * show the dialog, dim the screen behind it and wire the button.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogPurchaseNonCheckedBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PurchaseNonCheckedDialog {
    private var context: Context? = null
    private lateinit var binding: DialogPurchaseNonCheckedBinding
    private lateinit var dialog: AlertDialog
    private lateinit var builder: MaterialAlertDialogBuilder

    fun openDialog(context: Context) {
        this.context = context
        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        binding = DialogPurchaseNonCheckedBinding.inflate(LayoutInflater.from(context), null, false)
        createDialog()
    }

    private fun createDialog() {
        dialog = builder.setView(binding.root)
            .show()
        // The dim amount runs from 0 to 1, so 0.75 darkens the content behind the dialog most of
        // the way.
        dialog.window?.setDimAmount(0.75f)
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }
}
