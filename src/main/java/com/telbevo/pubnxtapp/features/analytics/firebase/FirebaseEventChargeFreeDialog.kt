/*
 * Reports the read and cancel taps on the free dialog to Firebase Analytics through
 * FirebaseAnalyticsManager.actionEvent. Both events carry the same two parameters, title ID and
 * story number, under FirebaseParam keys.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventChargeFreeDialog {
    enum class Event(val eventName: String) {
        CHARGE_FREE_TAP_DIALOG_READ_BUTTON("chargefree_dialog_tap_read_button"),
        CHARGE_FREE_TAP_DIALOG_CANCEL_BUTTON("chargefree_dialog_tap_cancel_button")
    }

    /**
     * 無料ダイアログの「読む」ボタンをタップ時
     * @param titleId タイトルID
     * @param storyNo 話番号
     */
    fun tapReadButton(titleId: String, storyNo: String) {
        // Both values go in with putString, so the story number is sent as text even when it is
        // numeric.
        val param = Bundle().apply {
            putString(FirebaseParam.TITLE_ID.key, titleId)
            putString(FirebaseParam.STORY_NO.key, storyNo)
        }
        FirebaseAnalyticsManager.actionEvent(Event.CHARGE_FREE_TAP_DIALOG_READ_BUTTON.eventName, param)
    }

    /**
     * 無料ダイアログのキャンセルボタンをタップ時
     * @param titleId タイトルID
     * @param storyNo 話番号
     */
    fun tapCancelButton(titleId: String, storyNo: String) {
        val param = Bundle().apply {
            putString(FirebaseParam.TITLE_ID.key, titleId)
            putString(FirebaseParam.STORY_NO.key, storyNo)
        }
        FirebaseAnalyticsManager.actionEvent(Event.CHARGE_FREE_TAP_DIALOG_CANCEL_BUTTON.eventName, param)
    }
}
