/*
 * Records taps on the search screen as analytics events. Each function puts its arguments under
 * FirebaseParam keys in a new Bundle and passes it, with the Event's name string, to
 * FirebaseAnalyticsManager.actionEvent. Functions without arguments send an empty Bundle. Nothing
 * is stored, so each call stands alone.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventSearch {
    fun tapCancelButton() {
        FirebaseAnalyticsManager.actionEvent(Event.SEARCH_TAP_CANCEL_BUTTON.eventName, Bundle())
    }

    fun tapSearchHistoryDeleteAllButton() {
        FirebaseAnalyticsManager.actionEvent(Event.SEARCH_TAP_SEARCH_HISTORY_DELETE_ALL_BUTTON.eventName, Bundle())
    }

    fun tapSearchHistoryKeyword(keyword: String) {
        val params = Bundle()
        params.putString(FirebaseParam.KEYWORD.key, keyword)
        FirebaseAnalyticsManager.actionEvent(Event.SEARCH_TAP_SEARCH_HISTORY_KEYWORD.eventName, params)
    }

    /**
     * Both the typed keyword and the chosen suggestion's titleId are sent, so the event links the
     * query to the title that was picked.
     */
    fun tapKeywordSearchBoxTitleNameSuggest(keyword: String, titleId: String) {
        val params = Bundle()
        params.putString(FirebaseParam.KEYWORD.key, keyword)
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        FirebaseAnalyticsManager.actionEvent(Event.SEARCH_TAP_KEYWORD_SEARCH_BOX_TITLE_NAME_SUGGEST.eventName, params)
    }

    /**
     * A genre tag tap also sends the current keyword alongside the tag's sequence value.
     */
    fun tapGenreTag(attrTagSeq: String, keyword: String) {
        val params = Bundle()
        params.putString(FirebaseParam.ATTR_TAG_SEQ.key, attrTagSeq)
        params.putString(FirebaseParam.KEYWORD.key, keyword)
        FirebaseAnalyticsManager.actionEvent(Event.SEARCH_TAP_GENRE_TAG.eventName, params)
    }

    fun tapThumbnail(titleId: String) {
        val params = Bundle()
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        FirebaseAnalyticsManager.actionEvent(
            Event.SEARCH_TAP_THUMBNAIL.eventName,
            params
        )
    }

    /**
     * The recorded name is the string, not the constant, and some strings are shorter than their
     * constant names, so compare strings when matching events in reports.
     */
    enum class Event(val eventName: String) {
        SEARCH_TAP_CANCEL_BUTTON("search_tap_cancel_button"),
        SEARCH_TAP_SEARCH_HISTORY_DELETE_ALL_BUTTON("search_tap_search_history_delete_button"),
        SEARCH_TAP_SEARCH_HISTORY_KEYWORD("search_tap_search_history_keyword"),
        SEARCH_TAP_KEYWORD_SEARCH_BOX_TITLE_NAME_SUGGEST("search_tap_search_box_title_name_suggest"),
        SEARCH_TAP_GENRE_TAG("search_tap_genre_tag"),
        SEARCH_TAP_THUMBNAIL("search_tap_thumbnail");
    }
}
