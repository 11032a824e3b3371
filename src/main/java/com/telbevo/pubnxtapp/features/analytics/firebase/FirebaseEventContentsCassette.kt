/*
 * Reports a thumbnail tap in a contents cassette to Firebase Analytics through
 * FirebaseAnalyticsManager.actionEvent, sending the cassette ID and title ID as string parameters
 * under FirebaseParam keys.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventContentsCassette {
    enum class Event(val eventName: String) {
        CONTENTS_CASSETTE_TAP_THUMBNAIL("contents_cassette_tap_thumbnail")
    }

    /**
     * サムネイルをタップ
     * @param contentsCassetteId コンテンツカセットID
     * @param titleId タイトルID
     */
    fun tapThumbnail(contentsCassetteId: String, titleId: String) {
        val param = Bundle().apply {
            putString(FirebaseParam.CONTENTS_CASSETTE_ID.key, contentsCassetteId)
            putString(FirebaseParam.TITLE_ID.key, titleId)
        }
        FirebaseAnalyticsManager.actionEvent(Event.CONTENTS_CASSETTE_TAP_THUMBNAIL.eventName, param)
    }
}
