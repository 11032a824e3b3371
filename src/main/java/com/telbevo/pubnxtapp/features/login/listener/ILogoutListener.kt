/*
 * Implementers react to a logout when LogoutCallBack fires.
 */
package com.telbevo.pubnxtapp.features.login.listener

interface ILogoutListener {
    fun onLogout()
}
