/*
 * Logs taps on the manga details screen. Each function builds a new Bundle from its arguments and
 * calls FirebaseAnalyticsManager.actionEvent with a name from the nested Event enum. Every event
 * carries the title ID. The list, trial, purchase and read events add a story or volume number,
 * and the order button picks one of two event names from a flag.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventMangaDetails {
    /**
     * Chooses the event from firstReadFlag while the Bundle stays the same. For example, true logs
     * manga_details_tap_read_beginning_button, false logs manga_details_tap_read_continued_button,
     * and both carry only the title ID.
     */
    fun tapOrderButton(
        firstReadFlag: Boolean,
        titleId: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)

        if (firstReadFlag) {
            FirebaseAnalyticsManager.actionEvent(Event.MANGA_DETAILS_TAP_READ_BEGINNING_BUTTON.eventName, bundle)
        } else {
            FirebaseAnalyticsManager.actionEvent(Event.MANGA_DETAILS_TAP_READ_CONTINUED_BUTTON.eventName, bundle)
        }
    }

    /**
     * Uses the story number, while the trial, purchase and read events below use the volume
     * number.
     */
    fun tapWaList(
        titleId: String,
        storyNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.STORY_NO.key, storyNo)

        FirebaseAnalyticsManager.actionEvent(Event.MANGA_DETAILS_TAP_WA_LIST.eventName, bundle)
    }

    fun tapTrialReadingButton(
        titleId: String,
        volumeNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.VOLUME_NO.key, volumeNo)

        FirebaseAnalyticsManager.actionEvent(Event.MANGA_DETAILS_TAP_TRIAL_READING_BUTTON.eventName, bundle)
    }

    fun tapPurchaseButton(
        titleId: String,
        volumeNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.VOLUME_NO.key, volumeNo)

        FirebaseAnalyticsManager.actionEvent(Event.MANGA_DETAILS_TAP_PURCHASE_BUTTON.eventName, bundle)
    }

    /**
     * Has the same parameters as tapTrialReadingButton and tapPurchaseButton, so only the event
     * name separates the three.
     */
    fun tapReadButton(
        titleId: String,
        volumeNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.VOLUME_NO.key, volumeNo)

        FirebaseAnalyticsManager.actionEvent(Event.MANGA_DETAILS_TAP_READ_BUTTON.eventName, bundle)
    }

    fun tapRecommendThumbnail(titleId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)

        FirebaseAnalyticsManager.actionEvent(Event.MANGA_DETAILS_TAP_RECOMMEND_THUMBNAIL.eventName, bundle)
    }

    /**
     * The order button has no constant of its own. Its taps appear under the READ_BEGINNING and
     * READ_CONTINUED names.
     */
    enum class Event(val eventName: String) {
        MANGA_DETAILS_TAP_READ_BEGINNING_BUTTON("manga_details_tap_read_beginning_button"),
        MANGA_DETAILS_TAP_READ_CONTINUED_BUTTON("manga_details_tap_read_continued_button"),
        MANGA_DETAILS_TAP_WA_LIST("manga_details_tap_wa_list"),
        MANGA_DETAILS_TAP_TRIAL_READING_BUTTON("manga_details_tap_trial_reading_button"),
        MANGA_DETAILS_TAP_PURCHASE_BUTTON("manga_details_tap_purchase_button"),
        MANGA_DETAILS_TAP_READ_BUTTON("manga_details_tap_read_button"),
        MANGA_DETAILS_TAP_RECOMMEND_THUMBNAIL("manga_details_tap_recommend_thumbnail")
    }
}
