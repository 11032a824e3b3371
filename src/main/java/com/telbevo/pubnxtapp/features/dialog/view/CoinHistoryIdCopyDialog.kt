/*
 * Shows a one-off rounded dialog that describes a coin transaction and has a button to copy the
 * transaction id. Each show call inflates a fresh binding and dialog, fills four text views from
 * the given strings and wires up both buttons. Nothing is kept between calls. The dialog closes on
 * an outside tap, on cancel, or on copy.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.toast.CustomToast
import com.telbevo.pubnxtapp.databinding.DialogCoinHistoryIdCopyBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * 取引IDをコピーするダイアログクラス
 */

class CoinHistoryIdCopyDialog {

    fun show(context: Context,
             dialogTitle: String,
             informationText: String,
             dateText: String,
             coinText: String,
             id: String) {
        // ダイアログ
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val binding = DialogCoinHistoryIdCopyBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = builder.setView(binding.root).show()

        dialog.window?.setDimAmount(0.75f)
        dialog.setCanceledOnTouchOutside(true)

        // 表示文章の設定
        binding.copyContentDialogTitle.text = dialogTitle
        binding.copyContentInformationText.text = informationText
        binding.copyContentDateText.text = dateText
        binding.copyCoinsValueText.text = coinText

        // Listener
        binding.copyPurchaseNumberButton.setOnClickListener {
            // If the clipboard service is missing or is not a ClipboardManager, the copy and the
            // success toast are skipped, but the dialog still closes.
            val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
            val clipboardManager = systemService as? ClipboardManager
            if (clipboardManager != null) {
                // Only id is copied, as plain text; the title, date and coin strings are display
                // only.
                val clipData = ClipData.newPlainText("label", id)
                clipboardManager.setPrimaryClip(clipData)

                val message = context.getString(R.string.dialog_copy_purchase_number_success)
                val customToast = CustomToast(context, message)
                customToast.show()
            }
            dialog.dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }
}
