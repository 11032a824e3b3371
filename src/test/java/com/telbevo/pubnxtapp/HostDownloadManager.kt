package com.telbevo.pubnxtapp

import android.app.DownloadManager
import android.database.Cursor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager

/**
 * The host's DownloadManager (robolectric.properties). On a device a query goes to the download provider in another
 * process and takes a moment; Robolectric's answers at once. The app's download poller (EpubContentDownloader) queries
 * and posts to the main looper without a pause, and with instant answers its posts kept the main looper's queue
 * locked, so the looper never idled and the test hung.
 */
@Implements(DownloadManager::class)
class HostDownloadManager : ShadowDownloadManager() {
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        Thread.sleep(1)
        return super.query(query)
    }
}
