/*
 * Reports the logout and quit taps on the account-info screen to Firebase Analytics through
 * FirebaseAnalyticsManager.actionEvent, one event per tap, each with an empty parameter Bundle.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventAccountInfo {
    enum class Event(val eventName: String) {
        ACCOUNT_INFO_TAP_LOGOUT_BUTTON("account_info_tap_logout_button"),
        ACCOUNT_INFO_TAP_QUIT_LINK("account_info_tap_quit_link"),
    }

    /**
     * ログアウトボタンをタップ
     */
    fun tapLogoutButton() {
        val param = Bundle()
        FirebaseAnalyticsManager.actionEvent(Event.ACCOUNT_INFO_TAP_LOGOUT_BUTTON.eventName, param)
    }

    /**
     * 退会リンクをタップ
     */
    fun tapQuitLink() {
        val param = Bundle()
        FirebaseAnalyticsManager.actionEvent(Event.ACCOUNT_INFO_TAP_QUIT_LINK.eventName, param)
    }
}
