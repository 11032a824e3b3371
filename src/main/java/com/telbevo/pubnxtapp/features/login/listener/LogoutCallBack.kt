/*
 * Holds one process-wide listener slot; notifyLogout does nothing while callback is null.
 */
package com.telbevo.pubnxtapp.features.login.listener

object LogoutCallBack {
    var callback: ILogoutListener? = null

    fun notifyLogout() {
        callback?.onLogout()
    }
}
