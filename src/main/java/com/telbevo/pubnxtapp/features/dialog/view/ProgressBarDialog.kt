/*
 * Shows a non-cancelable, transparent-styled dialog with a progress bar and a caption that callers
 * update step by step. openDialog must come before setMaxProgress, updateProgress, setCaptionText
 * or closeDialog, because those touch lateinit fields that it assigns, and calling them earlier
 * throws. The companion's shared instance is never cleared, so later openDialog calls replace the
 * dialog and binding held by that same object.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogProgressBarBinding
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.DialogCloseState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Singleton

@Singleton
class ProgressBarDialog {

    private lateinit var builder: MaterialAlertDialogBuilder
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogProgressBarBinding
    private var onCloseCallback: (DialogCloseState) -> Unit = {}

    companion object {
        private var cachedInstance: ProgressBarDialog? = null
        val instance: ProgressBarDialog
            get() =
                cachedInstance ?: synchronized(this) {
                    cachedInstance ?: ProgressBarDialog().also {
                        cachedInstance = it
                    }
                }
    }

    fun openDialog(context: Context) {
        this.context = context
        this.builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Transparent)
        this.binding = DialogProgressBarBinding.inflate(LayoutInflater.from(context))
        launchDialog()
    }

    private fun launchDialog() {
        this.dialog = builder
            .setView(binding.root)
            .setCancelable(false)
            .show()

        dialog.run {
            window?.setDimAmount(0.75f)
            setCanceledOnTouchOutside(false)
        }
        // The bar starts full, at progress 10 of max 10, until setMaxProgress and updateProgress
        // change it. ProgressBar clamps any progress value above max.
        binding.progressbar.run {
            progress=10
            max=10
        }
    }

    private var context: Context? = null

    fun setMaxProgress(maxSize:Int) {
        binding.progressbar.run { max =maxSize }
    }

    fun updateProgress(size:Int) {
        binding.progressbar.run { progress =size }
    }
    fun setCaptionText(text:String) {
        binding.progressbarCaption.run {this.text=text}
    }

    fun closeDialog() {
        dialog.dismiss()
    }

    /**
     * Returns this object through apply so the call can be chained with others.
     */
    fun setOnCloseCallback(callback: (DialogCloseState) -> Unit) = apply {
        this.onCloseCallback = callback
    }

}
