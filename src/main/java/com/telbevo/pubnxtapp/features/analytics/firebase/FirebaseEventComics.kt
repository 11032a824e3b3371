/*
 * Reports taps on the comics screen to Firebase Analytics through
 * FirebaseAnalyticsManager.actionEvent. The search-icon tap has no parameters, while the cassette
 * events carry the contents cassette ID and, for thumbnails, the title ID, under FirebaseParam
 * keys.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventComics {
    enum class Event(val eventName: String) {
        COMICS_TAP_SEARCH_ICON("comics_tap_search_icon"),
        /**
         * The name sent is this string, which lacks the constant's trailing "link"; it is 37
         * characters and its neighbour 38, close to the 40-character Analytics limit on event
         * names.
         */
        COMICS_TAP_CONTENTS_CASSETTE_SEE_MORE_LINK("comics_tap_contents_cassette_see_more"),
        COMICS_TAP_CONTENTS_CASSETTE_THUMBNAIL("comics_tap_contents_cassette_thumbnail")
    }

    /**
     * 検索アイコン をタップ
     */
    fun tapSearchIcon() {
        val param = Bundle()
        FirebaseAnalyticsManager.actionEvent(Event.COMICS_TAP_SEARCH_ICON.eventName, param)
    }

    /**
     * コンテンツカセットの「もっと見る」をタップ
     * @param contentsCassetteId コンテンツカセットID
     */
    fun contentsCassetteSeeMoreLink(contentsCassetteId: String) {
        val param = Bundle().apply {
            putString(FirebaseParam.CONTENTS_CASSETTE_ID.key, contentsCassetteId)
        }
        FirebaseAnalyticsManager.actionEvent(Event.COMICS_TAP_CONTENTS_CASSETTE_SEE_MORE_LINK.eventName, param)
    }

    /**
     * コンテンツカセットのサムネイルをタップ
     * @param contentsCassetteId コンテンツカセットID
     * @param titleId              タイトルID
     */
    fun tapContentsCassetteThumbnail(contentsCassetteId: String, titleId: String) {
        val param = Bundle().apply {
            putString(FirebaseParam.CONTENTS_CASSETTE_ID.key, contentsCassetteId)
            putString(FirebaseParam.TITLE_ID.key, titleId)
        }
        FirebaseAnalyticsManager.actionEvent(Event.COMICS_TAP_CONTENTS_CASSETTE_THUMBNAIL.eventName, param)
    }
}
