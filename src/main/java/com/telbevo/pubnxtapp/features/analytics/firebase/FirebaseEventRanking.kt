/*
 * Records taps on the ranking screen as analytics events, passing each Event's name and a Bundle
 * of string parameters to FirebaseAnalyticsManager.actionEvent.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventRanking {
    fun tapSearchIcon() {
        // The search icon tap has no parameters, so an empty Bundle is sent.
        FirebaseAnalyticsManager.actionEvent(Event.RANKING_TAP_SEARCH_ICON.eventName, Bundle())
    }

    fun tapThumbnail(
        rank: String,
        titleId: String
    ) {
        val params = Bundle()
        params.putString(FirebaseParam.RANK.key, rank)
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        FirebaseAnalyticsManager.actionEvent(
            Event.RANKING_TAP_THUMBNAIL.eventName,
            params
        )
    }

    enum class Event(val eventName: String) {
        RANKING_TAP_SEARCH_ICON("ranking_tap_search_icon"),
        RANKING_TAP_THUMBNAIL("ranking_tap_thumbnail");
    }
}
