/*
 * Records the outcomes of DRM token registration as analytics events. Each function fills a new
 * Bundle with string parameters and passes it, with a name from the nested Event enum, to
 * FirebaseAnalyticsManager.actionEvent. The nested Result and MangaFormat enums limit two of those
 * parameters to fixed strings, so callers pass enum constants rather than raw text. No state is
 * kept between calls, so the functions can be called in any order.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

object FirebaseEventDRM {
    /**
     * Logs the same two parameters as userTokenRegistrationCancel, so only the event name tells a
     * completed registration from a cancelled one.
     */
    fun userTokenRegistration(
        result: Result,
        mangaFormat: MangaFormat,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.RESULT.key, result.value)
        bundle.putString(FirebaseParam.MANGA_FORMAT.key, mangaFormat.value)

        FirebaseAnalyticsManager.actionEvent(Event.DRM_USER_TOKEN_REGISTRATION.eventName, bundle)
    }

    fun userTokenRegistrationCancel(
        result: Result,
        mangaFormat: MangaFormat,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.RESULT.key, result.value)
        bundle.putString(FirebaseParam.MANGA_FORMAT.key, mangaFormat.value)

        FirebaseAnalyticsManager.actionEvent(Event.DRM_USER_TOKEN_REGISTRATION_CANCEL.eventName, bundle)
    }

    /**
     * Unlike the user-token events, this carries no format. It forwards the title, story and
     * volume identifiers unchanged as strings.
     */
    fun licenseTokenRegistration(
        result: Result,
        titleId: String,
        storyNo: String,
        volumeNo: String,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseParam.RESULT.key, result.value)
        bundle.putString(FirebaseParam.TITLE_ID.key, titleId)
        bundle.putString(FirebaseParam.STORY_NO.key, storyNo)
        bundle.putString(FirebaseParam.VOLUME_NO.key, volumeNo)

        FirebaseAnalyticsManager.actionEvent(Event.DRM_LICENSE_TOKEN_REGISTRATION.eventName, bundle)
    }

    enum class Event(val eventName: String) {
        DRM_USER_TOKEN_REGISTRATION("drm_user_token_registration"),
        DRM_USER_TOKEN_REGISTRATION_CANCEL("drm_user_token_registration_cancel"),
        DRM_LICENSE_TOKEN_REGISTRATION("drm_license_token_registration")
    }

    enum class MangaFormat(val value: String) {
        WA("wa"),
        KAN("kan")
    }

    enum class Result(val value: String) {
        SUCCESS("success"),
        FAILURE("failure")
    }
}
