/*
 * Progress dialog on GenericDialogFragment: a centred spinner with an optional title and message,
 * and only the buttons the caller's bundle names (no default OK button).
 */
package com.talbeza.android.publus.common

import android.content.Context
import android.os.Bundle
import jp.telbevo.`fun`.R

/** 進捗を表示するダイアログです. */
open class ProgressDialogFragment : GenericDialogFragment() {

    companion object {
        val TAG: String = "tag_progress_dialog"

        fun newInstance(
            context: Context,
            args: Bundle,
            title: String?,
            message: String?
        ): ProgressDialogFragment {
            val dialog = ProgressDialogFragment()
            if (!args.containsKey("positive_text")) args.putString("positive_text", null)
            initializeSettings(context, args, title, message, R.layout.dialog_progress_centering)
            dialog.arguments = args
            return dialog
        }
    }
}
