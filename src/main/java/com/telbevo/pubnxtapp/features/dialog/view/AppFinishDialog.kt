/*
 * Shows an app-finish dialog built from an inflated layout, with the screen dimmed behind it. The
 * one shared instance comes from getInstance. Each openDialog call replaces the stored context,
 * builder, binding and dialog with new ones. A dialog is dismissed only when it is replaced or its
 * activity is destroyed.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telbevo.pubnxtapp.databinding.DialogAppFinishBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Singleton

/**
 * アプリ終了ダイアログ
 */
@Singleton
class AppFinishDialog {

    companion object {
        private var instance: AppFinishDialog? = null
        fun getInstance(): AppFinishDialog {
            // The second null check inside the lock lets a thread that waited there reuse the
            // instance another thread has just created.
            return instance ?: synchronized(this) {
                instance ?: AppFinishDialog().also { instance = it }
            }
        }
    }

    private var context: Context? = null

    private lateinit var builder: MaterialAlertDialogBuilder

    private var dialog: AlertDialog? = null

    private var binding: DialogAppFinishBinding? = null

    /** ダイアログ表示 */
    fun openDialog(context: Context) {
        dialog?.dismiss()
        this.context = context

        builder = MaterialAlertDialogBuilder(context)

        // ViewBinding
        binding = DialogAppFinishBinding.inflate(LayoutInflater.from(context), null, false)

        // setCancelable(false), together with the touch-outside setting below, leaves the user no
        // way in this code to close the dialog.
        dialog = builder
            .setView(binding?.root)
            .setCancelable(false)
            .show()

        dialog?.window?.setDimAmount(0.75f)
        // タッチしても消さない
        dialog?.setCanceledOnTouchOutside(false)

        val shown = dialog
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                shown?.dismiss()
                if (dialog === shown) {
                    dialog = null
                    binding = null
                    this.context = null
                }
            }
        })
    }
}
