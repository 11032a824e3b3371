/*
 * Shows a full-screen white dialog that the user cannot close: neither the back action nor a tap
 * outside dismisses it. Nothing in this code dismisses it either.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogRebootBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class RebootMessageDialog {
    fun openDialog(context: Context) {
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked)

        val binding: DialogRebootBinding = DialogRebootBinding.inflate(LayoutInflater.from(context), null, false)

        // setCancelable(false) on the builder blocks the back action, and the call below also
        // blocks taps outside.
        val dialog = builder.setView(binding.root)
            .setCancelable(false)
            .show()

        dialog.setCanceledOnTouchOutside(false)
        // The window may be null, so it is checked first. The white background replaces the
        // style's, and setLayout, called after show, stretches the window to fill the screen.
        dialog.window?.let {
            it.setBackgroundDrawableResource(R.color.white)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
