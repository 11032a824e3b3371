/*
 * Shows a modal prompt from the required-data-update layout and reports REQUIRE_DATA_UPDATE to a
 * callback the caller supplies when the prompt closes. openDialog creates the builder and binding,
 * then calls createDialog, which shows the dialog and wires both close paths. The lateinit fields
 * are set only there, so createDialog must not run first. setOnCloseCallback returns the instance
 * so it can be chained.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogRequiredDataUpdateBinding
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * 必須データアップデートダイアログ
 */
class DataUpdateDialog {
    // region inner
    private lateinit var context: Context
    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogRequiredDataUpdateBinding
    // endregion
    private var onCloseCallback: ((DialogCloseState) -> Unit) = {}

    //region public
    fun openDialog(context: Context) {
        this.context = context
        this.builder =
            MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val inflater = LayoutInflater.from(context)
        this.binding = DialogRequiredDataUpdateBinding.inflate(inflater, null, false)
        createDialog()
    }
    //endregion

    //region private
    private fun createDialog() {
        this.dialog = builder.setView(binding.root)
            .show()
        this.dialog.window?.setDimAmount(0.75f)
        this.dialog.setOnCancelListener {
            onCloseCallback.invoke(DialogCloseState.REQUIRE_DATA_UPDATE)
        }
        this.binding.okButton.setOnClickListener {
            // dismiss does not fire the cancel listener, so the OK path reports only once.
            onCloseCallback.invoke(DialogCloseState.REQUIRE_DATA_UPDATE)
            dialog.dismiss()
        }
    }
    //endregion

    //region setter
    fun setOnCloseCallback(callback: (DialogCloseState) -> Unit): DataUpdateDialog {
        this.onCloseCallback = callback
        return this
    }
    //endregion
}
