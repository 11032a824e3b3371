/*
 * Shows a modal update prompt with a caller-supplied message and a button that opens a fixed URI.
 * openDialog must run first, because it fills the lateinit context, builder and binding that
 * createDialog reads. It then sets the message text on the view that is already showing.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogUpdateBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class UpDateDialog {

    private lateinit var binding: DialogUpdateBinding
    private lateinit var context: Context
    private lateinit var dialog: AlertDialog
    private lateinit var builder: MaterialAlertDialogBuilder

    fun openDialog(context: Context, message: String){
        this.context = context
        this.builder = MaterialAlertDialogBuilder(this.context, R.style.MaterialAlertDialog_Rounded)
        this.binding = DialogUpdateBinding.inflate(LayoutInflater.from(this.context))
        this.createDialog()
        binding.confirmationText.text = message
    }

    private fun createDialog() {
        // Cancel is disabled here and outside touches are disabled below, so neither a back press
        // nor a tap outside closes the dialog.
        this.dialog = this.builder
            .setView(this.binding.root)
            .setCancelable(false)
            .show()

        this.dialog.window?.setDimAmount(0.75F)

        this.dialog.setCanceledOnTouchOutside(false);

        // タップ時アプデ画面へ
        binding.cancelButton.setOnClickListener{
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID&hl=ja&gl=jp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The intent names no target, so the system picks an app that handles ACTION_VIEW for
            // this URI. The dialog stays open afterward.
            this.context.startActivity(intent)
        }
    }
}
