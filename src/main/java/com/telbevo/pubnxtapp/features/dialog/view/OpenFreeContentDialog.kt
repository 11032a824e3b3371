/*
 * Presents a rounded dialog that offers to open content free of charge, through one shared
 * instance reached via the companion's instance property. openDialog must run first, because it
 * creates the builder and binding that launchOpenFreeContentDialog then shows and wires. Every
 * exit path runs the caller's callback and then closeDialog. closeDialog dismisses the dialog and
 * drops the cached instance, so the next read of instance creates a fresh object.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogOpenFreeContentBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Singleton

@Singleton
class OpenFreeContentDialog private constructor() {

    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogOpenFreeContentBinding

    private var isOpened = false

    companion object {
        private var cachedInstance: OpenFreeContentDialog? = null
        val instance: OpenFreeContentDialog
            get() =
                cachedInstance ?: synchronized(this) {
                    cachedInstance ?: OpenFreeContentDialog().also {
                        cachedInstance = it
                    }
                }
    }

    fun openDialog(
        context: Context,
        usedChargeCallback: () -> Unit,
        closeCallback: () -> Unit
    ) {
        this.builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        this.binding = DialogOpenFreeContentBinding.inflate(LayoutInflater.from(context))
        launchOpenFreeContentDialog(usedChargeCallback, closeCallback)
    }

    private fun launchOpenFreeContentDialog(
        usedChargeCallback: () -> Unit,
        closeCallback: () -> Unit
    ) {
        this.dialog = builder
            .setView(binding.root)
            .show()

        // Tapping outside is ignored, but back still cancels because cancelable keeps the
        // builder's default, and that cancel reaches the listener below.
        this.dialog.run {
            window?.setDimAmount(0.75f)
            setCanceledOnTouchOutside(false)
        }

        binding.openFreeContentButton.setSafeClickListener {
            FirebaseCrashlyticsManager.logFirebase(
                "「チャージ無料で読む」タップ"
            )
            usedChargeCallback()
            closeDialog()
        }

        binding.cancelButton.setOnClickListener {
            closeCallback()
            closeDialog()
        }
        dialog.setOnCancelListener {
            closeCallback()
            closeDialog()
        }
    }

    internal fun closeDialog() {
        dialog.dismiss()
        isOpened = false
        cachedInstance = null
    }
}
