/*
 * Records taps on the purchase dialog's buttons as analytics events. Each function builds a new
 * Bundle, puts its string arguments under keys from FirebaseParam, and passes it with the matching
 * Event name to FirebaseAnalyticsManager.actionEvent. No state is kept between calls, so they can
 * be made in any order.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventPurchaseDialog {
    fun tapPurchaseButton(
        titleId: String,
        storyNo: String,
        volumeNo: String,
        coin: String
    ) {
        // The parameters differ by button: purchase sends title, story, volume and coin, rental
        // leaves out volume, and cancel leaves out coin.
        val params = Bundle()
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        params.putString(FirebaseParam.STORY_NO.key, storyNo)
        params.putString(FirebaseParam.VOLUME_NO.key, volumeNo)
        params.putString(FirebaseParam.COIN.key, coin)
        FirebaseAnalyticsManager.actionEvent(Event.PURCHASE_DIALOG_TAP_PURCHASE_BUTTON.eventName, params)
    }

    fun tapRentalButton(
        titleId: String,
        storyNo: String,
        coin: String
    ) {
        val params = Bundle()
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        params.putString(FirebaseParam.STORY_NO.key, storyNo)
        params.putString(FirebaseParam.COIN.key, coin)
        FirebaseAnalyticsManager.actionEvent(Event.PURCHASE_DIALOG_TAP_RENTAL_BUTTON.eventName, params)
    }

    fun tapMovieCmButton(
        titleId: String,
        storyNo: String
    ) {
        // Only title and story are sent here, so this event carries no coin or volume value.
        val params = Bundle()
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        params.putString(FirebaseParam.STORY_NO.key, storyNo)
        FirebaseAnalyticsManager.actionEvent(Event.PURCHASE_DIALOG_TAP_MOVIE_CM_BUTTON.eventName, params)
    }

    fun tapCancelButton(
        titleId: String,
        storyNo: String,
        volumeNo: String
    ) {
        val params = Bundle()
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        params.putString(FirebaseParam.STORY_NO.key, storyNo)
        params.putString(FirebaseParam.VOLUME_NO.key, volumeNo)
        FirebaseAnalyticsManager.actionEvent(Event.PURCHASE_DIALOG_TAP_CANCEL_BUTTON.eventName, params)
    }

    /**
     * The eventName string is what actionEvent receives, so renaming a constant does not change
     * the recorded event, but editing a string does.
     */
    enum class Event(val eventName: String) {
        PURCHASE_DIALOG_TAP_PURCHASE_BUTTON("purchase_dialog_tap_purchase_button"),
        PURCHASE_DIALOG_TAP_RENTAL_BUTTON("purchase_dialog_tap_rental_button"),
        PURCHASE_DIALOG_TAP_MOVIE_CM_BUTTON("purchase_dialog_tap_movie_cm_button"),
        PURCHASE_DIALOG_TAP_CANCEL_BUTTON("purchase_dialog_tap_cancel_button");
    }
}
