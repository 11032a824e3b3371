/*
 * Reports taps on three my-page items, each as an event with no parameters. Every function passes
 * a new, empty Bundle and a name from the nested Event enum to
 * FirebaseAnalyticsManager.actionEvent.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventMyPage {
    fun tapLoginAndRegistrationItem() {
        FirebaseAnalyticsManager.actionEvent(Event.MYPAGE_TAP_LOGIN_AND_REGISTRATION_ITEM.eventName, Bundle())
    }

    fun tapNoticeItem() {
        FirebaseAnalyticsManager.actionEvent(Event.MYPAGE_TAP_NOTICE_ITEM.eventName, Bundle())
    }

    fun tapInquiryItem() {
        FirebaseAnalyticsManager.actionEvent(Event.MYPAGE_TAP_INQUIRY_ITEM.eventName, Bundle())
    }

    /**
     * The string values are the event names that are actually logged.
     */
    enum class Event(val eventName: String) {
        MYPAGE_TAP_LOGIN_AND_REGISTRATION_ITEM("mypage_tap_login_and_registration_item"),
        MYPAGE_TAP_NOTICE_ITEM("mypage_tap_notice_item"),
        MYPAGE_TAP_INQUIRY_ITEM("mypage_tap_inquiry_item")
    }
}
