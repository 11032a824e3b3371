/*
 * Decides whether the host activity launches the welcome activity, and launches it for a result.
 * show combines three inputs: the sign-in state from WelcomeRepository, an in-memory started flag
 * and the stored completed flag. The in-memory flag survives recreation only through the Bundle,
 * which onSaveInstanceState writes and getWelcomeScreenStarted reads back. forceShow and
 * showForLastPage bypass these checks.
 */
package com.telbevo.pubnxtapp.features.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import com.telbevo.pubnxtapp.features.welcome.view.WelcomeActivity

/**
 * Hepler dùng để handle các chức năng liên quan đến việc hiện thị, ẩn Welcome screen tại Activity chứa Welcome screen.
 * Các vấn đề như: khi nào show, khi nào ẩn, quay lại Activity thì có show hay không.
 */
class WelcomeHelper(
    private var mActivity: Activity?,
    private var mActivityClass: Class<out WelcomeActivity>?
) {
    /**
     * Once true it stays true, ignoring the Bundle, until resetShowHistory clears it.
     */
    private var welcomeScreenStarted: Boolean = false

    companion object {
        /**
         * Default request code; the host's result handler must compare against this value.
         */
        const val DEFAULT_WELCOME_SCREEN_REQUEST = 1245
        const val KEY_WELCOME_SCREEN_STARTED = "welcome_screen_started"
    }

    /**
     * Welcome có nên được show hay không
     * - Nếu chưa có signIn, sẽ luôn luôn show
     * - Nếu đã có signIn, sẽ kiểm tra trong [savedInstanceState] xem Welcome đã show hay chưa. Nếu đã show thì sẽ không show nữa.
     *   Nếu chưa show, sẽ kiểm tra trong local để xem welcome đã được hoàn thành trước đây chưa, nếu đã hoàn thành thì sẽ không show nữa.
     */
    private fun shouldShow(savedInstanceState: Bundle?): Boolean {
        // Nếu có token, sẽ kiểm tra lịch sử đã show welcome chưa
        return !WelcomeRepository().isLoggedIn() || !getWelcomeScreenStarted(savedInstanceState) && !WelcomeRepository().isWelcomeScreenCompleted(mActivity)
    }

    /**
     * Trong onCreate của activity chứa Welcome, xác định xem có nên show Welcome hay không.
     * Nếu welcome được show lần đầu thì trả về true, ở các lần gọi sau thì trả về false.
     */
    @JvmOverloads
    fun show(savedInstanceState: Bundle?, requestCode: Int = DEFAULT_WELCOME_SCREEN_REQUEST): Boolean {
        // Example: when signed out this is true whatever the flags are; when signed in it is true
        // only while both the started and completed flags are false.
        val showWelcome = shouldShow(savedInstanceState)
        if (showWelcome) {
            // Lưu lại thành, welcome đã được gọi một lần
            welcomeScreenStarted = true

            // The flag is set before launching so that onSaveInstanceState records it if the host
            // is recreated meanwhile.
            startActivity(requestCode)
        }

        return showWelcome
    }

    /**
     * Show Welcome và yêu cầu hiển thị trang cuối cùng
     */
    fun showForLastPage(requestCode: Int = DEFAULT_WELCOME_SCREEN_REQUEST) {
        val welcomeIntent = Intent(mActivity, mActivityClass)
        welcomeIntent.apply {
            putExtra(WelcomeActivity.KEY_SHOULD_SHOW_LAST_PAGE, true)
        }
        // When mActivity is null, the safe call skips the launch silently.
        mActivity?.startActivityForResult(welcomeIntent, requestCode)
    }

    /**
     * Clear lịch sử đã show welcome
     * - Trả lại trạng thái ban đầu cho Welcome
     * - Welcome được show lần đầu tiên sau khi gọi hàm này
     */
    fun resetShowHistory() {
        // The stored completion in SharedPreferences is left as is; clear it with
        // WelcomeRepository.removeWelcomeCompleted if a signed-in user should see welcome again.
        welcomeScreenStarted = false
    }

    /**
     * Show Welcome mà không kiểm tra trạng thái của trước đây
     */
    @JvmOverloads
    fun forceShow(requestCode: Int = DEFAULT_WELCOME_SCREEN_REQUEST) {
        startActivity(requestCode)
    }

    /**
     * Lưu lại trạng thái Welcome đã được show hay chưa
     *
     * @param outState - Là một mapping giữa các key/value, được Android sử dụng để lưu state của Activity hiện tại.
     *                  Đây thường là nơi lưu các thông tin quan trọng cần được dùng khi Activity được mở lại.
     */
    fun onSaveInstanceState(outState: Bundle) {
        // The host must call this from its own onSaveInstanceState for the flag to reach the
        // Bundle that is passed back to show after recreation.
        outState.putBoolean(KEY_WELCOME_SCREEN_STARTED, welcomeScreenStarted)
    }

    /**
     * Kiểm tra xem Welcome đã được show trước đây hay chưa.
     *
     * @param savedInstanceState - Là một mapping giữa các key/value, được Android sử dụng để lưu state của Activity hiện tại.
     *                  Đây thường là nơi lưu các thông tin quan trọng cần được dùng khi Activity được mở lại.
     */
    private fun getWelcomeScreenStarted(savedInstanceState: Bundle?): Boolean {
        if (!welcomeScreenStarted) {
            // A null Bundle, as on a fresh start, yields false.
            welcomeScreenStarted = savedInstanceState?.getBoolean(KEY_WELCOME_SCREEN_STARTED, false) ?: false
        }

        return welcomeScreenStarted
    }

    /**
     * Show Welcome Activity
     * - Lên lịch gọi [WelcomeActivity] thông qua [Intent].
     * - Thực thi lịch.
     */
    private fun startActivity(requestCode: Int) {
        val welcomeIntent = Intent(mActivity, mActivityClass)
        // Unlike showForLastPage, this path asserts that mActivity is non-null rather than
        // skipping the launch.
        mActivity!!.startActivityForResult(welcomeIntent, requestCode)
    }
}
