/*
 * Hosts the welcome flow. onCreate sets the layout, installs a back handler, replaces the current
 * thread's uncaught exception handler with one that sends a bug report, resets the analytics
 * start-up event and adds a WelcomeFragment to the container. Back presses follow a two-step exit:
 * the first shows a confirmation toast, and a second press while it is still shown calls
 * finishAffinity. onResume reports the welcome screen view to analytics through sendLogEvent.
 */
package com.telbevo.pubnxtapp.features.welcome.view

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BugReportSender
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.toast.CustomToast
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity() {

    companion object {
        /**
         * WelcomeHelper.showForLastPage puts this extra as true in the launching intent.
         */
        const val KEY_SHOULD_SHOW_LAST_PAGE = "should_show_last_page"
    }

    // region Other
    // Toast: xuất hiện thông báo xác nhận thoát app
    private val confirmExitAppToast by lazy { this.isInvalid().takeIf { it.not() }?.let { CustomToast(this@WelcomeActivity, getString(R.string.confirm_exit_app_toast_message)) } }
    private val sendLogEvent = SingleEvent(Unit)
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        // region
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Kiểm tra xem hiện confirmExitAppToast có đang được show hay không
                    if (confirmExitAppToast?.isShown == true) {
                        // finishAffinity closes this activity and those immediately below it in
                        // the task that share its affinity, exiting the app.
                        finishAffinity()
                    } else {
                        // If the toast was never created because the activity was invalid on first
                        // access, both branches do nothing and the back press is still consumed.
                        confirmExitAppToast?.show()
                    }
                }
            })
        // endregion

        // region Khởi tạo exceptionHandler để bắt các throwable
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
            BugReportSender().sendBugReport("${e.stackTraceToString()}", t, e)
        }
        // endregion

        // region Reset lại custom event khởi động của Analytics
        AnalyticsManager.resetStartUpCustomEvent()
        // endregion

        // region Các phương thức khác
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            // Zero elevation removes the action bar shadow.
            elevation = 0f
        }
        addFragment()
        // endregion
    }

    override fun onResume() {
        super.onResume()
        sendLogEvent.handle {
            // Add analytics tracking
            AnalyticsManager.screenViewEvent(ScreenClass.WELCOME)
        }
    }

    /**
     * Hàm khởi tạo và thêm một [WelcomeFragment] hiển thị trên [WelcomeActivity]
     */
    private fun addFragment() {

        // Khởi tạo biến hỗ trợ thêm fragment
        val welcomeTransaction = supportFragmentManager.beginTransaction()

        // Gọi hàm thêm fragment
        welcomeTransaction.add(R.id.welcome_container, WelcomeFragment())

        // Tiến hành add fragment hỗ trợ hiển thị
        welcomeTransaction.commit()
    }
}
