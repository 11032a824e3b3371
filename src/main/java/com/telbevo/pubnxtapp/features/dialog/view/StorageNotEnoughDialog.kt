/*
 * Shows a rounded Material alert dialog whose OK button dismisses it, with the screen behind
 * dimmed. openDialog assigns the builder and binding before createDialog reads those lateinit
 * fields.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogStorageNotEnoughBinding
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class StorageNotEnoughDialog {
    private var context: Context? = null
    private lateinit var binding: DialogStorageNotEnoughBinding
    private lateinit var dialog: AlertDialog
    private lateinit var builder: MaterialAlertDialogBuilder
    /**
     * Defaults to a no-op lambda, so the field always holds a callback, and setOnCloseCallback
     * replaces it.
     */
    private var onCloseCallback: (DialogCloseState)->Unit = {}


    fun openDialog(context: Context) {
        this.context = context
        builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        binding = DialogStorageNotEnoughBinding.inflate(LayoutInflater.from(context), null, false)
        createDialog()
    }

    private fun createDialog() {
        dialog = builder.setView(binding.root)
            .show()

        binding.okButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window?.setDimAmount(0.75f)
    }

    /**
     * Returns this so the call can be chained, e.g. StorageNotEnoughDialog().setOnCloseCallback {
     * }.openDialog(context).
     */
    fun setOnCloseCallback(callback: (DialogCloseState) -> Unit): StorageNotEnoughDialog {
        onCloseCallback = callback
        return this
    }
}
