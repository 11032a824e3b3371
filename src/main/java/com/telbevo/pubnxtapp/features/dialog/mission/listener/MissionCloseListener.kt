package com.telbevo.pubnxtapp.features.dialog.mission.listener

/**
 * Callback contract invoked through MissionCloseCallback when the mission dialog closes.
 */
interface MissionCloseListener {
    /* ミッションダイアログが閉じた時に通知する **/
    fun onMissionClose()
}
