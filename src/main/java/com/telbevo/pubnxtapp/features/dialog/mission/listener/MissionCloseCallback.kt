/*
 * Process-wide holder for one MissionCloseListener. notifyMissionClose forwards to it, and does
 * nothing while it is null.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.listener

object MissionCloseCallback {

    /**
     * Only one listener is held, and assigning a new one replaces the previous one.
     */
    var callback: MissionCloseListener? = null

    fun notifyMissionClose() {
        // ミッションダイアログが閉じたことを通知
        callback?.onMissionClose()
    }
}
