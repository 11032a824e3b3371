/*
 * Reports taps on the day-of-week screen. Each function builds a new Bundle keyed by FirebaseParam
 * keys and passes it, with a name from the nested Event enum, to
 * FirebaseAnalyticsManager.actionEvent. Every event carries the day-of-week name, and the banner
 * and thumbnail events also carry the title ID.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventDayOfWeek {
    fun tapDayOfWeekTab(dayOfWeekName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.DAY_OF_WEEK_NAME.key, dayOfWeekName)

        FirebaseAnalyticsManager.actionEvent(Event.DAY_OF_WEEK_RENSAI_TAP_DAY_OF_WEEK_TAB.eventName, bundle)
    }

    fun tapLargeBanner(
        dayOfWeekName: String,
        titleId: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.DAY_OF_WEEK_NAME.key, dayOfWeekName)
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)

        FirebaseAnalyticsManager.actionEvent(Event.DAY_OF_WEEK_RENSAI_TAP_LARGE_BANNER.eventName, bundle)
    }

    /**
     * Sends the same parameters as tapLargeBanner, so the two events differ only in name.
     */
    fun tapThumbnail(
        dayOfWeekName: String,
        titleId: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.DAY_OF_WEEK_NAME.key, dayOfWeekName)
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)

        FirebaseAnalyticsManager.actionEvent(Event.DAY_OF_WEEK_RENSAI_TAP_THUMBNAIL.eventName, bundle)
    }

    enum class Event(val eventName: String) {
        DAY_OF_WEEK_RENSAI_TAP_DAY_OF_WEEK_TAB("day_of_week_rensai_tap_day_of_week_tab"),
        DAY_OF_WEEK_RENSAI_TAP_LARGE_BANNER("day_of_week_rensai_tap_large_banner"),
        DAY_OF_WEEK_RENSAI_TAP_THUMBNAIL("day_of_week_rensai_tap_thumbnail")
    }
}
