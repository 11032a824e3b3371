/*
 * Extension helpers that show, find and remove tagged fragments and dialogs, show a shared
 * progress dialog, and show or hide the soft keyboard. Each function takes an optional
 * FragmentManager and uses childFragmentManager when none is given. showDialogFragment and
 * showProgressDialog check for duplicates through isShowingSameDialogFragment. If showing fails,
 * removeFragment clears the tag and the dialog is added without being shown.
 */
package com.talbeza.android.publus.common.util

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talbeza.android.publus.common.ProgressDialogFragment
import com.telbevo.pubnxtapp.util.LogUtil.e
import jp.telbevo.`fun`.R

/**
 * ダイアログを閉じる処理
 *
 * @param fragmentTag ダイアログタグ
 * @return true:ダイアログを閉じれました。false:ダイアログが見つかれませんでした。
 */
fun Fragment.removeFragment(
    fragmentTag: String, fragmentManager: FragmentManager? = null
): Boolean {
    val manager = fragmentManager ?: childFragmentManager
    // If no fragment has this tag, the function returns false and commits no transaction.
    val fragment = manager.findFragmentByTag(fragmentTag) ?: return false

    // ダイアログ化されたフラグメントは以下の処理でダイアログを閉じる
    (fragment as? DialogFragment)?.let { dialogFragment ->
        dialogFragment.dialog?.let { dialog ->
            if (dialog.isShowing) {
                // Only a dialog that is currently showing is dismissed, and onDismiss is then
                // called on the fragment directly with that dialog.
                dialog.dismiss()
                dialogFragment.onDismiss(dialog)
            }
        }
    }

    return manager.beginTransaction().run {
        remove(fragment)
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state.
        commitAllowingStateLoss()
        // Runs the removal right away, so the tag is free before the function returns; whenever
        // the fragment was found, the result is true.
        manager.executePendingTransactions()
        return@run true
    }
}

/**
 * 既に表示しているダイアログフラグメントと同じもだった場合、trueを返す
 *
 * @return true:既に表示しているもの
 */
fun Fragment.isShowingSameDialogFragment(fragmentTag: String): Boolean =
    childFragmentManager.isShowingSameDialogFragment(fragmentTag)

/**
 * Returns true only when the tagged fragment is a DialogFragment whose dialog is showing. A
 * missing tag, a plain Fragment or a hidden dialog all give false.
 */
fun FragmentManager.isShowingSameDialogFragment(fragmentTag: String): Boolean {
    findFragmentByTag(fragmentTag)?.let { fragment ->
        if (fragment is DialogFragment && fragment.dialog?.isShowing == true) return true
    } ?: return false
    return false
}

/**
 * ダイアログフラグメントを表示する
 *
 * @param fragment ダイアログのフラグメント
 * @param tag フラグメントのタグ
 */
fun Fragment.showDialogFragment(
    fragment: DialogFragment, tag: String, fragmentManager: FragmentManager? = null
) {
    val handler = Handler(Looper.getMainLooper())
    val manager = fragmentManager ?: childFragmentManager
    // Posted to the main looper, so the show runs later on the main thread, not inside the
    // caller's stack.
    handler.post {
        // Makes this fragment the dialog's target fragment.
        fragment.setTargetFragment(this, 0)
        try {
            fragment.show(manager, tag)
        } catch (ne: NullPointerException) {
            e("cannot get SupportFragmentManager.$tag")
        } catch (ise: IllegalStateException) {
            e("$tag: cannot show a dialog when this activity is in background.")
            e(javaClass.simpleName + " " + ise.message)

            // Removes any fragment already using this tag before the fallback adds the new one
            // under it.
            removeFragment(tag, manager)

            val transaction = manager.beginTransaction()
            // The fallback commits with state loss allowed and runs the transaction at once.
            transaction.add(fragment, tag) // 表示はせず、フラグメントをaddだけしておく
            transaction.commitAllowingStateLoss()

            manager.executePendingTransactions()
        }
    }
}

/**
 * アクティビティからダイアログフラグメントを表示する
 *
 * @param fragment ダイアログのフラグメント
 * @param tag フラグメントのタグ
 */
fun FragmentActivity.showDialogFragment(fragment: DialogFragment, tag: String) {
    val manager = supportFragmentManager
    Handler(Looper.getMainLooper()).post {
        try {
            fragment.show(manager, tag)
        } catch (ise: IllegalStateException) {
            e("$tag: cannot show a dialog when this activity is in background.")
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
        }
    }
}

/**
 * Fragments in the list that are null are not counted.
 */
fun FragmentManager.hasAnyChild() = fragments.any { it != null }

/**
 * Fragment/DialogFragment共通のプログレス表示
 */
fun Fragment.showProgressDialog(
    isCancelable: Boolean, fragmentManager: FragmentManager? = null,
    title: String? = null, message: String? = null,
): Boolean {
    // ダイアログフラグメントとして表示する場合、同じダイアログの連続呼出は無視する
    if ((fragmentManager ?: childFragmentManager).isShowingSameDialogFragment(ProgressDialogFragment.TAG)) return false

    // A cancelable dialog gets the negative button label; a non-cancelable one stores null under
    // "negative_text".
    val args = Bundle().also {
        it.putBoolean("IS_CANCELABLE", isCancelable)
        it.putString(
            "negative_text",
            if (isCancelable) getString(R.string.Dialog_Button_Label_Negative) else null
        )
    }
    // context!! throws if the fragment is not attached to a context.
    val dialog = ProgressDialogFragment.newInstance(
        context!!,
        args,
        title,
        message
    )
    dialog.setTargetFragment(this, 0)
    dialog.show(fragmentManager ?: childFragmentManager, ProgressDialogFragment.TAG)
    // True means a new progress dialog was shown; false means one with ProgressDialogFragment.TAG
    // was already showing.
    return true
}

fun Fragment.showKeyboard(view: View) {
    // Focuses the view first, then shows the soft input for the view with SHOW_FORCED; nothing
    // happens if there is no context.
    view.requestFocus()
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(
            view,
            InputMethodManager.SHOW_FORCED
        )
}

//キーボードを閉じるメソッド
fun Fragment.closeKeyboard(view: View? = null) {
    // The window's soft input state is set to hidden even when view is null; hiding by window
    // token and clearing focus happen only when a view is passed.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.let { imm ->
            view?.let { v ->
                imm.hideSoftInputFromWindow(v.windowToken, 0)//キーボードをたたむ
                //フォーカスをクリア
                v.clearFocus()
            }
        }
}
