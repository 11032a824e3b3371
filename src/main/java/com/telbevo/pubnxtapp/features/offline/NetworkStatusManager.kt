/*
 * Reports whether the device has an active network with known capabilities, and shows
 * OfflineDialog when it has none. Every property queries ConnectivityManager again, so nothing is
 * cached.
 */
package com.telbevo.pubnxtapp.features.offline

import android.content.Context
import android.net.ConnectivityManager
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.features.dialog.view.OfflineDialog

class NetworkStatusManager(
    private val context: Context = PubnxtApplication.appContext
) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @get:JvmName("isOnlineNow")
    val isOnline: Boolean get() {
        val network = connectivityManager.activeNetwork
        val connectivity = connectivityManager.getNetworkCapabilities(network)
        // Any capabilities object counts as online, even one without internet access; no active
        // network gives no capabilities here, hence offline.
        return connectivity != null
    }

    @get:JvmName("isOfflineNow")
    val isOffline: Boolean get() {
        return isOnline.not()
    }

    // Callers read the state both as a property and as a function.
    fun isOnline(): Boolean = isOnline

    fun isOffline(): Boolean = isOffline

    fun confirmOffline() {
        if (isOffline) {
            OfflineDialog.show(context)
        }
    }
}
