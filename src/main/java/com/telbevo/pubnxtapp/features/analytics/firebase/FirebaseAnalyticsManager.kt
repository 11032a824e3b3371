/*
 * Logs app analytics events to Firebase Analytics through one stateless singleton that reads and
 * writes only the shared Firebase.analytics instance. Most public helpers build a map from
 * FirebaseParam keys to string values and pass it, with an Event constant, to the private
 * actionEvent overload. That overload copies each pair into the logEvent builder as a string
 * parameter. Screen views go through screenEvent instead, and a public String/Bundle overload
 * forwards arbitrary events unchanged.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

import android.os.Bundle

import com.telbevo.pubnxtapp.common.enums.UserFlow
import com.telbevo.pubnxtapp.common.enums.ViewerErrorType
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object FirebaseAnalyticsManager {

    /**
     * Each constant's eventName is the exact string sent to Firebase; SCREEN_VIEW reuses the
     * library's predefined screen_view name rather than a custom one.
     */
    enum class Event(val eventName: String) {
        OPEN_TITLE("open_title"),
        CONTENT_END("content_end"),
        SEARCH("search"),
        IMPRESSION_FREE_PASS("impression_freepass"),
        USE_FREE_PASS("use_freepass"),
        SCREEN_VIEW(FirebaseAnalytics.Event.SCREEN_VIEW),
        NOTIFICATION_PERMISSION("notification_permission"),
        RE_DOWNLOAD_CONTENT("redownload_content"),
        MISSION_DIALOG_VIEW("mission_dialog_view"),
        MISSION_DIALOG_TAP_JOIN_BUTTON("mission_dialog_tap_join_button"),
        MISSION_DIALOG_TAP_CLOSE_BUTTON("mission_dialog_tap_close_button"),
        MISSION_DIALOG_TAP_GO("mission_dialog_tap_go"),
        MISSION_DIALOG_TAP_NOTES("mission_dialog_tap_notes"),
        MISSION_JOINED_ICON_VIEW("mission_joined_icon_view"),
        MISSION_JOINED_ICON_TAP("mission_joined_icon_tap"),
        PURCHASE_DIALOG_VIEW_MISSION_OPTION("purchase_dialog_view_mission_options"),
        PURCHASE_DIALOG_TAP_MISSION_OPTION("purchase_dialog_tap_mission_options"),
        MY_PAGE_TAP_MISSION_ITEM("mypage_tap_mission_item")
    }

    enum class Result(val value: String) {
        SUCCESS("success"),
        FAILURE("failure")
    }

    /**
     * The value text, not the constant's name, is what gets logged under the SELECT parameter, so
     * editing these strings changes the reported values.
     */
    enum class PermissionOptions(val value: String) {
        PERMITTED("許可"),
        NOT_PERMITTED("許可しない"),
        UNSPECIFIED("未選択"),
    }

    /**
     * Sets the user ID on the shared Firebase.analytics instance rather than on any single event.
     */
    fun setUserID(userId: String) {
        Firebase.analytics.setUserId(userId)
    }

    fun screenEvent(screenClass: ScreenClass, vararg screenNames: String) {
        val names = screenNames.toList()
        // With names given they are joined by "||", e.g. screenEvent(cls, "A", "B") logs screen
        // name "A||B"; with no names it falls back to screenClass.screenName.
        val dispName = if (names.isNotEmpty()) names.joinToString("||") else screenClass.screenName
        Firebase.analytics.logEvent(Event.SCREEN_VIEW.eventName) {
            param(FirebaseParam.SCREEN_CLASS.key, screenClass.value)
            param(FirebaseParam.SCREEN_NAME.key, dispName)
        }
    }

    /**
     * Every entry becomes a string parameter; an empty map logs the event with no custom
     * parameters. Calls passing an Event and a Map resolve here, not to the public String/Bundle
     * overload.
     */
    private fun actionEvent(event: Event, params: Map<String, String>) {
        Firebase.analytics.logEvent(event.eventName) {
            params.forEach {
                param(it.key, it.value)
            }
        }
    }

    /**
     * Passes the raw event name and Bundle straight through, so callers can log names that are not
     * in the Event enum.
     */
    fun actionEvent(event: String, params: Bundle) {
        Firebase.analytics.logEvent(event, params)
    }

    /**
     * The volume and story defaults are empty strings, so those parameters are still sent with an
     * empty value rather than left out.
     */
    fun openTitleViewer(titleId: String, volumeNo: String = "", storyNo: String = "") {
        val params = mapOf(
            FirebaseParam.TITLE_ID.key to titleId,
            FirebaseParam.VOLUME_NO.key to volumeNo,
            FirebaseParam.STORY_NO.key to storyNo,
        )
        actionEvent(Event.OPEN_TITLE, params)
    }

    fun contentEnd(titleId: String, volumeNo: String = "", storyNo: String = "") {
        val params = mapOf(
            FirebaseParam.TITLE_ID.key to titleId,
            FirebaseParam.VOLUME_NO.key to volumeNo,
            FirebaseParam.STORY_NO.key to storyNo,
        )
        actionEvent(Event.CONTENT_END, params)
    }

    /**
     * Calling with no keyword still logs a SEARCH event, with WORD set to an empty string.
     */
    fun searchKeyword(keyword: String = "") {
        val params =
            mapOf(
                FirebaseParam.WORD.key to keyword
            )
        actionEvent(Event.SEARCH, params)
    }

    /**
     * Sends the option's value text under SELECT.
     */
    fun sendNotificationPermissionEvent(selectValue: PermissionOptions) {
        val params =
            mapOf(
                FirebaseParam.SELECT.key to selectValue.value
            )
        actionEvent(Event.NOTIFICATION_PERMISSION, params)
    }

    /**
     * Carries only title and story; unlike openTitleViewer, no VOLUME_NO parameter is sent.
     */
    fun impressionFreePass(titleId: String, storyNo: String = "") {
        val params = mapOf(
            FirebaseParam.TITLE_ID.key to titleId,
            FirebaseParam.STORY_NO.key to storyNo,
        )
        actionEvent(Event.IMPRESSION_FREE_PASS, params)
    }

    fun useFreePass(titleId: String, storyNo: String = "") {
        val params = mapOf(
            FirebaseParam.TITLE_ID.key to titleId,
            FirebaseParam.STORY_NO.key to storyNo,
        )
        actionEvent(Event.USE_FREE_PASS, params)
    }

    /**
     * Unlike the viewer events, volume and story have no defaults here. ERROR_TYPE takes
     * viewerErrorType.firebaseEventParam, and RESULT takes the Result's value text.
     */
    fun sendReDownloadSuccessOrFailureEvent(
        viewerErrorType: ViewerErrorType,
        result: Result,
        titleId: String,
        volumeNo: String,
        storyNo: String
    ) {
        val params = mapOf(
            FirebaseParam.RESULT.key to result.value,
            FirebaseParam.ERROR_TYPE.key to viewerErrorType.firebaseEventParam,
            FirebaseParam.TITLE_ID.key to titleId,
            FirebaseParam.STORY_NO.key to storyNo,
            FirebaseParam.VOLUME_NO.key to volumeNo
        )

        actionEvent(Event.RE_DOWNLOAD_CONTENT, params)
    }

    /**
     * The display flag is forwarded as the caller's string without conversion, and the user flow
     * is sent as userFlow.value.
     */
    fun sendMissionDialogView(missionEventId: String, joinButtonDispFlg: String, userFlow: UserFlow) {
        val params = mapOf(
            FirebaseParam.MISSION_EVENT_ID.key to missionEventId,
            FirebaseParam.MISSION_DIALOG_JOIN_BUTTON_DISP_FLG.key to joinButtonDispFlg,
            FirebaseParam.USER_FLOW.key to userFlow.value
        )
        actionEvent(Event.MISSION_DIALOG_VIEW, params)
    }

    /**
     * The join and close handlers send identical parameters; only the event name tells the two
     * taps apart.
     */
    fun sendMissionDialogTapJoinButtonEvent(missionEventId: String, notDispFlg: String) {
        val params = mapOf(
            FirebaseParam.MISSION_EVENT_ID.key to missionEventId,
            FirebaseParam.MISSION_DIALOG_NOT_DISP_FLG.key to notDispFlg
        )
        actionEvent(Event.MISSION_DIALOG_TAP_JOIN_BUTTON, params)
    }

    fun sendMissionDialogTapCloseButtonEvent(missionEventId: String, notDispFlg: String) {
        val params = mapOf(
            FirebaseParam.MISSION_EVENT_ID.key to missionEventId,
            FirebaseParam.MISSION_DIALOG_NOT_DISP_FLG.key to notDispFlg
        )
        actionEvent(Event.MISSION_DIALOG_TAP_CLOSE_BUTTON, params)
    }

    /**
     * Sends both the event ID and the tapped mission's ID so the tap can be tied to a specific
     * mission.
     */
    fun sendMissionDialogTapGoEvent(missionEventId: String, missionId: String) {
        val params = mapOf(
            FirebaseParam.MISSION_EVENT_ID.key to missionEventId,
            FirebaseParam.MISSION_ID.key to missionId
        )
        actionEvent(Event.MISSION_DIALOG_TAP_GO, params)
    }

    fun sendMissionDialogTapNotesEvent(missionEventId: String) {
        val params = mapOf(
            FirebaseParam.MISSION_EVENT_ID.key to missionEventId
        )
        actionEvent(Event.MISSION_DIALOG_TAP_NOTES, params)
    }

    /**
     * This and the following helpers pass emptyMap(), so their events carry no custom parameters.
     */
    fun sendMissionJoinedIconViewEvent() {
        actionEvent(Event.MISSION_JOINED_ICON_VIEW, emptyMap())
    }

    fun sendMissionJoinedIconTapEvent() {
        actionEvent(Event.MISSION_JOINED_ICON_TAP, emptyMap())
    }

    fun sendPurchaseDialogViewMissionOptionEvent() {
        actionEvent(Event.PURCHASE_DIALOG_VIEW_MISSION_OPTION, emptyMap())
    }

    fun sendPurchaseDialogTapMissionOptionEvent() {
        actionEvent(Event.PURCHASE_DIALOG_TAP_MISSION_OPTION, emptyMap())
    }

    fun sendMyPageTapMissionEvent() {
        actionEvent(Event.MY_PAGE_TAP_MISSION_ITEM, emptyMap())
    }
}
