/*
 * Hosts the tutorial. It copies the launching intent's tutorial type and start-up-event flag into
 * the arguments of a TutorialFragment placed in tutorial_detail. It also disables the back button
 * and sends uncaught exceptions on the creating thread to BugReportSender. When show_reboot_flag
 * is set in the default preferences, it opens RebootMessageDialog over the tutorial. Callers
 * launch it through startActivity, and finish plays the close animation.
 */
package com.telbevo.pubnxtapp.features.tutorial.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BugReportSender
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.features.dialog.view.RebootMessageDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class TutorialActivity : Hilt_TutorialActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        // The callback is enabled and does nothing, so back presses never leave the tutorial.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // TutorialActivityでは戻る機能いらない
                }
            },
        )

        // Each uncaught exception on this thread is passed to BugReportSender as stack-trace text,
        // along with the thread and the exception.
        Thread.currentThread().setUncaughtExceptionHandler { thread, exception ->
            val bugReportSender = BugReportSender()
            bugReportSender.sendBugReport(exception.stackTraceToString(), thread, exception)
        }

        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // adding one only on first creation avoids a second copy.
        if (savedInstanceState == null) {
            val fragment = TutorialFragment()
            val bundle = Bundle()
            // Missing extras fall back to type 0 and false, so no start-up event is sent unless
            // the caller asks for it.
            bundle.putInt("tutorial_type", intent.getIntExtra("tutorial_type", 0))
            bundle.putBoolean(
                "tutorial_should_send_start_up_event",
                intent.getBooleanExtra("tutorial_should_send_start_up_event", false),
            )
            fragment.arguments = bundle
            supportFragmentManager
                .beginTransaction().replace(R.id.tutorial_detail, fragment)
                .commit()
        }

        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val rebootFlg: Boolean = sharedPreferences.getBoolean("show_reboot_flag", false)

        if (rebootFlg) {
            val dialog = RebootMessageDialog()
            dialog.openDialog(this)
        }

        supportActionBar?.hide()
    }

    override fun finish() {
        super.finish()

        // アニメーション追加
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    companion object {

        fun startActivity(
            context: Context?,
            intent: Intent,
        ) {
            if (context == null || context.isInvalid()) {
                return
            }

            // CLEAR_TOP removes the activities above an existing instance of the target in the
            // task, instead of stacking another instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
