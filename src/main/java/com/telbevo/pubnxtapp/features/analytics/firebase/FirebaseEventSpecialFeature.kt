/*
 * Records a thumbnail tap on a special feature, sending the feature id and the title id under
 * FirebaseParam keys through FirebaseAnalyticsManager.actionEvent as
 * special_feature_tap_thumbnail.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventSpecialFeature {
    fun tapThumbnail(specialFeatureId: String, titleId: String) {
        val params = Bundle()
        params.putString(FirebaseParam.SPECIAL_FEATURE_ID.key, specialFeatureId)
        params.putString(FirebaseParam.TITLE_ID.key, titleId)
        FirebaseAnalyticsManager.actionEvent(Event.SPECIAL_FEATURE_TAP_THUMBNAIL.eventName, params)
    }

    enum class Event(val eventName: String) {
        SPECIAL_FEATURE_TAP_THUMBNAIL("special_feature_tap_thumbnail");
    }
}
