/*
 * Process-wide holder for a single MissionDeepLinkListener. notifyMissionDeepLink forwards to it,
 * and does nothing while callback is null.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.listener

object MissionDeepLinkCallback {
    var callback: MissionDeepLinkListener? = null

    fun notifyMissionDeepLink() {
        // ミッションのディープリンク遷移を通知
        callback?.onMissionDeepLink()
    }

}
