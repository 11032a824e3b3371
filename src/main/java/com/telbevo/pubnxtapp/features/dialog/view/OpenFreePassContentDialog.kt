/*
 * Shows a rounded dialog that offers reading with a free pass and displays a count inside its
 * message. A shared instance comes from the companion. Each openDialog call builds a new builder
 * and binding and shows the dialog. It also wires the read button, the cancel button and back-key
 * cancel, so each one runs its caller callback before closeDialog.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogOpenFreePassContentBinding
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Singleton

@Singleton
class OpenFreePassContentDialog private constructor() {

    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogOpenFreePassContentBinding

    companion object {
        private var cachedInstance: OpenFreePassContentDialog? = null
        val instance: OpenFreePassContentDialog
            get() =
                cachedInstance ?: synchronized(this) {
                    cachedInstance ?: OpenFreePassContentDialog().also {
                        cachedInstance = it
                    }
                }
    }

    fun openDialog(
        context: Context,
        count: Int,
        onOpenFreePassContent: () -> Unit,
        onCloseDialog: () -> Unit
    ) {
        this.context = context
        this.builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        this.binding = DialogOpenFreePassContentBinding.inflate(LayoutInflater.from(context))

        // count fills the format argument of this string resource; for example, 3 is inserted at
        // that resource's placeholder.
        val str: String = context.getString(
            R.string.dialog_open_free_pass_contents_message_2,
            count
        )
        binding.dialogFreePassMessage2.text = str

        this.dialog = builder
            .setView(binding.root)
            .show()

        this.dialog.run {
            window?.setDimAmount(0.75f)
            setCanceledOnTouchOutside(false)
        }

        // Logs a fixed tap label to Crashlytics before running the caller's action.
        binding.openFreePassContentButton.setOnClickListener {
            FirebaseCrashlyticsManager.logFirebase(
                "「無料パスで読む」タップ"
            )
            onOpenFreePassContent()
            closeDialog()
        }

        binding.cancelButton.setOnClickListener {
            onCloseDialog()
            closeDialog()
        }
        dialog.setOnCancelListener {
            onCloseDialog()
            closeDialog()
        }
    }

    private var context: Context? = null

    /**
     * Clearing cachedInstance before dismissing means the next read of instance builds a new
     * object and does not reuse this one or its lateinit fields.
     */
    private fun closeDialog() {
        cachedInstance = null
        dialog.dismiss()
    }
}
