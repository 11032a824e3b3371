package com.telbevo.pubnxtapp.features.dialog.mission.listener

/**
 * Callback contract that MissionDeepLinkCallback invokes for a mission deep-link transition.
 */
interface MissionDeepLinkListener {
    /* ミッションのディープリンクから遷移する際に通知する **/
    fun onMissionDeepLink()
}
