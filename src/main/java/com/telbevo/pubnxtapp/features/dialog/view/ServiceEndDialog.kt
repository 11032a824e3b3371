/*
 * Shows a full-screen white dialog that blocks the app: it is not cancelable, ignores taps
 * outside, and this code never dismisses it.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogServiceEndBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ServiceEndDialog {
    fun openDialog(context: Context) {
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked)

        val binding: DialogServiceEndBinding = DialogServiceEndBinding.inflate(LayoutInflater.from(context), null, false)

        val dialog = builder.setView(binding.root)
            .setCancelable(false)
            .show()

        // This blocks taps outside, while setCancelable(false) above blocks the back action.
        dialog.setCanceledOnTouchOutside(false)
        // Runs only when the window is non-null. It paints the window white and, after show, sizes
        // it to match the parent in both directions.
        dialog.window?.let {
            it.setBackgroundDrawableResource(R.color.white)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

}
