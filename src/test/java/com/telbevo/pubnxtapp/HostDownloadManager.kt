package com.telbevo.pubnxtapp

import android.app.DownloadManager
import android.database.Cursor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager

/**
 * The host's DownloadManager: a query takes a moment, as the system's answer across processes does. The app polls a
 * download's status in a loop that posts to the main looper on every pass; an instant answer floods that looper.
 */
@Implements(DownloadManager::class)
class HostDownloadManager : ShadowDownloadManager() {
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        Thread.sleep(5)
        return super.query(query)
    }
}
