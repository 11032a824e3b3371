/*
 * Shows a dialog with a progress bar and a caption line, built on ProgressDialogFragment.
 * newInstance hands the title, message and centred bar layout to
 * GenericDialogFragment.initializeSettings along with the argument bundle. customizeView then
 * looks up the bar and the caption once the view exists, and updateProgress and setCaptionText
 * write to them. Until customizeView has run, both references are null and updates are dropped.
 */
package com.talbeza.android.publus.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import jp.telbevo.`fun`.R

/** 進捗バーを表示するProgressDialogFragment */
class BarProgressDialogFragment : ProgressDialogFragment() {

    companion object {
        val TAG: String = "tag_bar_progress_dialog"

        fun newInstance(
            context: Context,
            args: Bundle,
            title: String?,
            message: String?
        ): BarProgressDialogFragment {
            val dialog = BarProgressDialogFragment()
            GenericDialogFragment.initializeSettings(
                context,
                args,
                title,
                message,
                R.layout.dialog_bar_progress_centering
            )
            // Written after initializeSettings, so it replaces any positive_text already in the
            // caller's bundle.
            args.putString("positive_text", null)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Scale for updateProgress: a value of 45 shows the bar 45% full, and ProgressBar clamps
     * values outside 0..100.
     */
    private val progressBarMax = 100
    private var progressBar: ProgressBar? = null
    private var caption: TextView? = null

    override fun customizeView(view: View): View {
        val baseView = super.customizeView(view)
        progressBar = (baseView.findViewById<View>(R.id.BarProgressDialog_progress) as ProgressBar).apply {
            max = progressBarMax
        }

        caption = baseView.findViewById<View>(R.id.BarProgressDialog_caption) as TextView

        return baseView
    }

    /** プログレスダイアログの進捗を更新します. */
    fun updateProgress(progress: Int) {
        // Does nothing until customizeView has assigned the bar.
        progressBar?.progress = progress
    }

    fun setCaptionText(text: String) {
        caption?.text = text
    }

    /** キャンセルボタンを無効にします. */
    fun disableCancel() {
        // Stops dismissal by back press. The negative button is also disabled, and getButton may
        // return null before the dialog is shown, hence the safe call.
        this.isCancelable = false
        val buttonIndex = AlertDialog.BUTTON_NEGATIVE
        (dialog as? AlertDialog)?.getButton(buttonIndex)?.isEnabled = false
    }
}
