/*
 * Base of the viewer's alert dialogs. The argument bundle holds title, message, positive_text,
 * negative_text, IS_CANCELABLE and an optional layout; button clicks and cancels are handed to
 * the target fragment or the activity when it implements Callbacks, with the fragment's tag.
 * Subclasses adjust the builder, the custom view and the dialog through the customize hooks.
 */
package com.talbeza.android.publus.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.concurrent.atomic.AtomicBoolean

/** 汎用のアラートダイアログです. */
open class GenericDialogFragment : DialogFragment() {

    /** ダイアログのボタン押下・キャンセルを受け取ります. */
    interface Callbacks {
        fun onAlertDialogClicked(tag: String, args: Bundle, which: Int)
        fun onAlertDialogCancelled(tag: String, args: Bundle)
    }

    companion object {
        /** いずれかのダイアログを表示中なら true. */
        val isSomeDialogShowing = AtomicBoolean(false)

        /** 引数にタイトル・メッセージ・レイアウトを設定します. positive_text が無ければ OK を入れます. */
        fun initializeSettings(
            context: Context,
            args: Bundle,
            title: String?,
            message: String?,
            @LayoutRes layoutRes: Int?
        ) {
            if (!args.containsKey("positive_text")) {
                args.putString("positive_text", context.getString(android.R.string.ok))
            }
            title?.let { args.putString("title", it) }
            message?.let { args.putString("message", it) }
            layoutRes?.let { args.putInt("layout_res", it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        isCancelable = args.getBoolean("IS_CANCELABLE", true)
        val builder = AlertDialog.Builder(requireContext())
        args.getString("title")?.let { builder.setTitle(it) }
        args.getString("message")?.let { builder.setMessage(it) }
        if (args.containsKey("layout_res")) {
            builder.setView(customizeView(layoutInflater.inflate(args.getInt("layout_res"), null)))
        }
        val listener = DialogInterface.OnClickListener { _, which ->
            callbacks()?.onAlertDialogClicked(tag ?: "", args, which)
        }
        args.getString("positive_text")?.let { builder.setPositiveButton(it, listener) }
        args.getString("negative_text")?.let { builder.setNegativeButton(it, listener) }
        isSomeDialogShowing.set(true)
        return customizeDialog(customizeBuilder(builder, args).create(), args)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callbacks()?.onAlertDialogCancelled(tag ?: "", arguments ?: Bundle())
    }

    override fun onDismiss(dialog: DialogInterface) {
        isSomeDialogShowing.set(false)
        super.onDismiss(dialog)
    }

    @Suppress("DEPRECATION")
    private fun callbacks(): Callbacks? = (targetFragment as? Callbacks) ?: (activity as? Callbacks)

    open fun customizeDialog(dialog: Dialog, args: Bundle): Dialog = dialog

    open fun customizeBuilder(builder: AlertDialog.Builder, args: Bundle): AlertDialog.Builder = builder

    open fun customizeView(view: View): View = view
}
