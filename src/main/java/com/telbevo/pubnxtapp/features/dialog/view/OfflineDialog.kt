/*
 * Shows a full-screen, non-cancelable dialog that covers the app while the device is offline. It
 * is kept in a shared field and reshown while its context stays valid. Pressing back once shows an
 * exit toast, and pressing back again while the toast is still visible finishes every activity of
 * the task. Reload leaves only when the network is back. It then dismisses the dialog and restarts
 * `MainActivity` as a fresh task. If the device is still offline and the offline limit is
 * exceeded, `OfflineLimitDialog` is shown instead, and closing it does the same. Dismissal also
 * starts DRM initialization on an IO coroutine when the device is not yet personalized.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BottomNavigationItemType
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.common.toast.CustomToast
import com.telbevo.pubnxtapp.databinding.DialogOfflineBinding
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.extensions.getBaseActivity
import com.telbevo.pubnxtapp.extensions.isValid
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.offline.bookshelf.view.OfflineBookshelfActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object OfflineDialog {

    private var dialog: AlertDialog? = null

    /**
     * 表示ダイアログ
     *
     * @param context コンテキスト
     */
    fun show(context: Context) {
        // A reused dialog keeps its original context and listeners. The limit check and analytics
        // event below are skipped on this path.
        if (dialog?.context.isValid()) {
            dialog?.show()
            return
        }
        val builder = MaterialAlertDialogBuilder(
            context,
            R.style.MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked
        )
        val binding = DialogOfflineBinding.inflate(LayoutInflater.from(context), null, false)
        // One toast per dialog, so the next back press can check whether the previous press's
        // toast is still visible.
        val customToast =
            CustomToast(
                context,
                context.getString(R.string.confirm_exit_app_toast_message)
            )
        dialog = builder
            .setView(binding.root)
            .setCancelable(false)
            .show()
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            it.window?.setBackgroundDrawableResource(R.color.white)
            it.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Returns true for every key, so the dialog consumes all key events.
            it.setOnKeyListener { _, _, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            if (customToast.isShown) {
                                context
                                    .getBaseActivity()
                                    ?.finishAffinity()
                            } else {
                                customToast.show()
                            }
                        }
                        else -> {
                            // 何もしない
                        }
                    }
                }
                true
            }
            it.setOnDismissListener {
                // Runs in a new scope on `Dispatchers.IO`, away from the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val drmManager = DRMManager()
                    if (!drmManager.isPersonalized()) {
                        drmManager.initExpressPlaySdkAsync(context)
                    }
                }
            }
        }
        binding.reloadButton.setOnClickListener {
            if (NetworkStatusManager(context).isOnline()) {
                dialog?.dismiss()
                returnHome(context)
            } else {
                // When offline but still within the limit, reload does nothing visible.
                if (RealmLastAccessDateRepository().isOfflineLimitOver()) {
                    OfflineLimitDialog.show(context) {
                        dialog?.dismiss()
                        returnHome(context)
                    }
                }
            }
        }
        binding.toBookshelfButton.setOnClickListener {
            dialog?.dismiss()
            OfflineBookshelfActivity.startActivity(context)
        }
        // The limit is also checked as soon as the dialog opens, not only on reload.
        if (RealmLastAccessDateRepository().isOfflineLimitOver()) {
            OfflineLimitDialog.show(context) {
                dialog?.dismiss()
                returnHome(context)
            }
        }
        AnalyticsManager.screenViewEvent(ScreenClass.OFFLINE)
    }

    private fun returnHome(
        context: Context,
        bottomNavigationItemType: BottomNavigationItemType? = null
    ) {
        val intent = Intent(context, MainActivity::class.java)
        // `CLEAR_TASK` with `NEW_TASK` removes the existing activities and makes `MainActivity`
        // the root of a new task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("key_is_online_resumed", true)
        // Every caller here uses the default, so this extra is null.
        intent.putExtra(
            "key_bottom_navigation_select_item",
            bottomNavigationItemType
        )
        context.startActivity(intent)
    }
}
