/*
 * Logs a login-button tap as one event with an empty Bundle through
 * FirebaseAnalyticsManager.actionEvent.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventLogin {
    fun tapLoginButton() {
        FirebaseAnalyticsManager.actionEvent(Event.LOGIN_TAP_LOGIN_BUTTON.eventName, Bundle())
    }

    enum class Event(val eventName: String) {
        LOGIN_TAP_LOGIN_BUTTON("login_tap_login_button")
    }
}
