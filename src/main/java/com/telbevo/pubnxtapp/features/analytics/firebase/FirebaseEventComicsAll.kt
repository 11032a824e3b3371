/*
 * Reports the trial-read, purchase and read button taps on the all-volumes comics screen to
 * Firebase Analytics through FirebaseAnalyticsManager.actionEvent. All three events send the same
 * two string parameters, title ID and volume number, so only the event name tells them apart.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventComicsAll {
    enum class Event(val eventName: String) {
        /**
         * At 35 characters this is the longest name here, within the 40-character Analytics limit
         * on event names.
         */
        COMICS_ALL_TAP_TRIAL_READING_BUTTON("comics_all_tap_trial_reading_button"),
        COMICS_ALL_TAP_PURCHASE_BUTTON("comics_all_tap_purchase_button"),
        COMICS_ALL_TAP_READ_BUTTON("comics_all_tap_read_button")
    }

    /**
     * お試し読みボタンをタップ
     * @param titleId タイトルID
     * @param volumeNo 巻数
     */
    fun tapTrialReadingButton(titleId: String, volumeNo: String) {
        val param = Bundle().apply {
            putString(FirebaseParam.TITLE_ID.key, titleId)
            putString(FirebaseParam.VOLUME_NO.key, volumeNo)
        }
        FirebaseAnalyticsManager.actionEvent(Event.COMICS_ALL_TAP_TRIAL_READING_BUTTON.eventName, param)
    }

    /**
     * 購入ボタンをタップ
     * @param titleId タイトルID
     * @param volumeNo 巻数
     */
    fun tapPurchaseButton(titleId: String, volumeNo: String) {
        val param = Bundle().apply {
            putString(FirebaseParam.TITLE_ID.key, titleId)
            putString(FirebaseParam.VOLUME_NO.key, volumeNo)
        }
        FirebaseAnalyticsManager.actionEvent(Event.COMICS_ALL_TAP_PURCHASE_BUTTON.eventName, param)
    }

    /**
     * 読むボタンをタップ
     * @param titleId タイトルID
     * @param volumeNo 巻数
     */
    fun tapReadButton(titleId: String, volumeNo: String) {
        val param = Bundle().apply {
            putString(FirebaseParam.TITLE_ID.key, titleId)
            putString(FirebaseParam.VOLUME_NO.key, volumeNo)
        }
        FirebaseAnalyticsManager.actionEvent(Event.COMICS_ALL_TAP_READ_BUTTON.eventName, param)
    }
}
