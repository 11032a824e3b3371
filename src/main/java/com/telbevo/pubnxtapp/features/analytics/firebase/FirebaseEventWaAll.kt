/*
 * Records a tap on the wa list, sending the title id and the story number under key wa to
 * FirebaseAnalyticsManager.actionEvent.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventWaAll {
    fun tapWaList(titleId: String, storyNo: String) {
        val params = Bundle()
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        params.putString(FirebaseParam.STORY_NO.key, storyNo)
        FirebaseAnalyticsManager.actionEvent(Event.WA_ALL_TAP_WA_LIST.eventName, params)
    }

    enum class Event(val eventName: String) {
        WA_ALL_TAP_WA_LIST("wa_all_tap_wa_list");
    }
}
