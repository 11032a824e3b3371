/*
 * Shows a rounded Material alert dialog for the volume case from its own inflated layout, with a
 * cancel button that dismisses it. openDialog assigns the builder and binding, then hands off to
 * createDialog, which reads them to show, dim and wire the dialog.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogPurchaseNonCheckedVolumeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PurchaseNonCheckedVolumeDialog {
    private var context: Context? = null
    private lateinit var binding: DialogPurchaseNonCheckedVolumeBinding
    private lateinit var dialog: AlertDialog
    private lateinit var builder: MaterialAlertDialogBuilder

    /**
     * Call this before anything reads the lateinit fields, or it throws. A second call shows
     * another dialog and replaces the held builder, binding and dialog.
     */
    fun openDialog(context: Context) {
        this.context = context
        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        binding = DialogPurchaseNonCheckedVolumeBinding.inflate(LayoutInflater.from(context), null, false)
        createDialog()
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
