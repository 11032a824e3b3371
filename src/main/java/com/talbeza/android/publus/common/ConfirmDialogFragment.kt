/*
 * Confirmation dialog built on GenericDialogFragment. The shorter newInstance overloads pass null
 * for the missing button texts and forward to the six-argument one. That one fills the argument
 * bundle with button texts, title and message and attaches it to the fragment. customizeDialog
 * blocks dismissal by touching outside, and the builder is returned unchanged.
 */
package com.talbeza.android.publus.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog

/** メッセージとボタンを表示する確認ダイアログです. */
class ConfirmDialogFragment : GenericDialogFragment() {

    /** {@inheritDoc} */
    override fun customizeDialog(dialog: Dialog, args: Bundle): Dialog {
        // Only outside touches are blocked; cancelability by back press is not changed here.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /** {@inheritDoc} */
    override fun customizeBuilder(
        builder: AlertDialog.Builder,
        args: Bundle
    ): AlertDialog.Builder {
        return builder
    }

    companion object {
        /**
         * インスタンスを構築します.
         * @param message メッセージ
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            arguments: Bundle?,
            title: String?,
            message: String?
        ): ConfirmDialogFragment {
            // Both button texts are null, so only texts already in arguments can supply buttons.
            return newInstance(context, arguments, title, message, null, null)
        }

        /**
         * インスタンスを構築します.
         * @param message          メッセージ
         * @param positiveButtonText Positive ボタンの文字列
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            arguments: Bundle?,
            title: String?,
            message: String?,
            positiveButtonText: String?
        ): ConfirmDialogFragment {
            return newInstance(context, arguments, title, message, positiveButtonText, null)
        }

        /**
         * インスタンスを構築します.
         * @param msg      メッセージ
         * @param positive Positive ボタンの文字列
         * @param negative Negative ボタンの文字列
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            arguments: Bundle?,
            title: String?,
            msg: String?,
            positive: String?,
            negative: String?
        ): ConfirmDialogFragment {
            val dialog = ConfirmDialogFragment()
            // The caller's bundle is changed in place and becomes the fragment's arguments; null
            // starts a fresh one.
            val args = arguments ?: Bundle()
            // Existing keys win: if args already holds positive_text "OK", passing "Yes" keeps
            // "OK". Empty or null texts are ignored.
            if (!TextUtils.isEmpty(positive) && !args.containsKey("positive_text")) {
                args.putString("positive_text", positive)
            }
            if (!TextUtils.isEmpty(negative) && !args.containsKey("negative_text")) {
                args.putString("negative_text", negative)
            }
            // Called with null title, message and layout. Title and message are written
            // afterwards, so a non-empty parameter replaces any existing value under those keys,
            // unlike the button texts.
            GenericDialogFragment.initializeSettings(context, args, null, null, null)
            if (!TextUtils.isEmpty(title)) args.putString("title", title)
            if (!TextUtils.isEmpty(msg)) args.putString("message", msg)

            dialog.arguments = args
            return dialog
        }
    }
}
