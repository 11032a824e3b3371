/*
 * Shows one thumbnail image in a full-screen dialog, taking the image address from navigation
 * arguments. onCreateDialog builds the window, starts the image load and routes every way of
 * closing (close button, image tap, background tap, back-press cancel) to closeDialog. Once the
 * fragment is destroyed, onDestroy calls centeringHeaderSet.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.fragment.navArgs
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.DialogThumbnailBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable

/** サムネイルを表示するダイアログ */
class ThumbnailDialogFragment : AppCompatDialogFragment() {
    private lateinit var binding: DialogThumbnailBinding
    /**
     * Read lazily from the fragment's arguments bundle, so a missing or null thumbnailUrl throws
     * the first time it is accessed in onCreateDialog.
     */
    private val args: ThumbnailDialogFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogThumbnailBinding.inflate(LayoutInflater.from(this.context))
        // ダイアログ生成
        val dialog = Dialog(requireContext()).apply {
            setContentView(binding.root)
            // Zero dim and a transparent window leave the layout's own background view as the only
            // backdrop, so its tap listener acts as the outside-tap handler.
            this.window?.setDimAmount(0F)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            setCanceledOnTouchOutside(false)
            // A back press cancels the dialog, and that cancel takes the same closeDialog path as
            // the buttons.
            setOnCancelListener { closeDialog() }
        }
        // サムネイル表示
        binding.thumbnail.loadBitmapCustomizable(
            uri = args.thumbnailUrl,
            errorResId = R.drawable.book_placeholder,
            drawableResId = R.drawable.book_placeholder,
            onErrorCallback = {},
            onSuccessCallback = {})
        // 閉じるボタンタップ時にダイアログクローズ
        binding.closeButton.setOnClickListener { closeDialog() }
        // サムネタップ時にダイアログクローズ
        binding.thumbnail.setOnClickListener{ closeDialog() }
        // ダイアログ背景のタップ時にダイアログクローズ
        binding.background.setOnClickListener{ closeDialog() }
        return dialog
    }

    /**
     * ダイアログを閉じる
     */
    private fun closeDialog() {
        dialog?.let{
            // The isShowing guard turns a second call, such as a tap arriving after a back press,
            // into a no-op. onDismiss is then called directly with the dialog.
            if (it.isShowing) {
                it.dismiss()
                onDismiss(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so it happens whichever path closed the dialog.
        centeringHeaderSet("", true)
    }
}
