/*
 * Reports taps on the home screen. Events without parameters pass an empty Bundle, and the rest
 * fill a new Bundle from their arguments. Every function then calls
 * FirebaseAnalyticsManager.actionEvent with a name from the nested Event enum. Nothing is cached,
 * so each call logs exactly one event.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventHome {
    /**
     * Passes a new, empty Bundle, so the event is logged with no parameters.
     */
    fun tapSearchIcon() {
        FirebaseAnalyticsManager.actionEvent(Event.HOME_TAP_SEARCH_ICON.eventName, Bundle())
    }

    /**
     * Keys the banner by type ID plus detail ID, not by title ID as the cassette thumbnail event
     * below does.
     */
    fun tapLargeBanner(
        bannerTypeId: String,
        typeDetailId: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.BANNER_TYPE_ID.key, bannerTypeId)
        bundle.putString(FirebaseParam.TYPE_DETAIL_ID.key, typeDetailId)

        FirebaseAnalyticsManager.actionEvent(Event.HOME_TAP_LARGE_BANNER.eventName, bundle)
    }

    fun tapContentsCassetteSeeMoreLink(contentsCassetteId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.CONTENTS_CASSETTE_ID.key, contentsCassetteId)

        FirebaseAnalyticsManager.actionEvent(Event.HOME_TAP_CONTENTS_CASSETTE_SEE_MORE_LINK.eventName, bundle)
    }

    fun tapContentsCassetteThumbnail(
        contentsCassetteId: String,
        titleId: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.CONTENTS_CASSETTE_ID.key, contentsCassetteId)
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)

        FirebaseAnalyticsManager.actionEvent(Event.HOME_TAP_CONTENTS_CASSETTE_THUMBNAIL.eventName, bundle)
    }

    fun tapRankingBanner() {
        FirebaseAnalyticsManager.actionEvent(Event.HOME_TAP_RANKING_BANNER.eventName, Bundle())
    }

    fun tapNoticeLink(infoPageId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.INFO_PAGE_ID.key, infoPageId)

        FirebaseAnalyticsManager.actionEvent(Event.HOME_TAP_NOTICE_LINK.eventName, bundle)
    }

    /**
     * The logged name is the constant's string, so HOME_TAP_CONTENTS_CASSETTE_SEE_MORE_LINK is
     * reported as home_tap_contents_cassette_see_more. Renaming a constant does not change the
     * reported name.
     */
    enum class Event(val eventName: String) {
        HOME_TAP_SEARCH_ICON("home_tap_search_icon"),
        HOME_TAP_LARGE_BANNER("home_tap_large_banner"),
        HOME_TAP_CONTENTS_CASSETTE_SEE_MORE_LINK("home_tap_contents_cassette_see_more"),
        HOME_TAP_CONTENTS_CASSETTE_THUMBNAIL("home_tap_contents_cassette_thumbnail"),
        HOME_TAP_RANKING_BANNER("home_tap_ranking_banner"),
        HOME_TAP_NOTICE_LINK("home_tap_notice_link")
    }
}
