/*
 * Logs taps on the screen shown after reading. Each function packs its arguments into a new Bundle
 * and calls FirebaseAnalyticsManager.actionEvent with a name from the nested Event enum. No state
 * is shared, so calls may come in any order.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventFinishReading {
    /**
     * Identifies the next item by story number, while the next-volumes and purchase events below
     * use the volume number.
     */
    fun tapNextEpisodeButton(
        titleId: String,
        storyNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.STORY_NO.key, storyNo)

        FirebaseAnalyticsManager.actionEvent(Event.FINISH_READING_TAP_NEXT_EPISODE_BUTTON.eventName, bundle)
    }

    fun tapNextVolumesButton(
        titleId: String,
        volumeNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.VOLUME_NO.key, volumeNo)

        FirebaseAnalyticsManager.actionEvent(Event.FINISH_READING_TAP_NEXT_VOLUMES_BUTTON.eventName, bundle)
    }

    fun tapPurchaseButton(
        titleId: String,
        volumeNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.VOLUME_NO.key, volumeNo)

        FirebaseAnalyticsManager.actionEvent(Event.FINISH_READING_TAP_PURCHASE_BUTTON.eventName, bundle)
    }

    /**
     * Carries only the title ID, so no story or volume number is recorded for recommendation taps.
     */
    fun tapRecommendThumbnail(titleId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)

        FirebaseAnalyticsManager.actionEvent(Event.FINISH_READING_TAP_RECOMMEND_THUMBNAIL.eventName, bundle)
    }

    /**
     * The string on each constant, not the constant's name, is what is sent as the event name.
     */
    enum class Event(val eventName: String) {
        FINISH_READING_TAP_NEXT_EPISODE_BUTTON("finish_reading_tap_next_episode_button"),
        FINISH_READING_TAP_NEXT_VOLUMES_BUTTON("finish_reading_tap_next_volumes_button"),
        FINISH_READING_TAP_PURCHASE_BUTTON("finish_reading_tap_purchase_button"),
        FINISH_READING_TAP_RECOMMEND_THUMBNAIL("finish_reading_tap_recommend_thumbnail")
    }
}
