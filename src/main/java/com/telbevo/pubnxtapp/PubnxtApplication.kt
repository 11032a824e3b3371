/*
 * The application class and root of the Hilt component. It keeps the application context for code
 * with no Context of its own, read as PubnxtApplication.appContext or getAppContext(). onCreate
 * prepares what the rest of the app uses without setting it up: the default Realm configuration
 * with its migration, the four notification channels that push messages are posted to, the
 * in-app review and billing managers, and the DRM runtime.
 */
package com.telbevo.pubnxtapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.telbevo.pubnxtapp.common.realm.migration.RealmCustomMigration
import com.telbevo.pubnxtapp.drm.DRMManager
import com.telbevo.pubnxtapp.features.googleplay.billing.manager.BillingManager
import com.telbevo.pubnxtapp.features.googleplay.review.ReviewManager
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class PubnxtApplication : Hilt_PubnxtApplication() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // Firebase（端末ではライブラリのProviderが起動時に初期化する）
        FirebaseApp.initializeApp(this)

        // Realm（RealmCustomMigrationの最終ステップはバージョン4→5）
        Realm.init(this)
        val config = RealmConfiguration.Builder()
            .schemaVersion(REALM_SCHEMA_VERSION)
            .migration(RealmCustomMigration())
            .build()
        Realm.setDefaultConfiguration(config)

        // 通知チャンネル
        createNotificationChannels()

        // Google Play（レビュー・課金）
        ReviewManager.init(this)
        BillingManager.init(this)

        // ExpressPlaySDK 初期化
        CoroutineScope(Dispatchers.IO).launch {
            DRMManager().initExpressPlaySdkAsync(this@PubnxtApplication)
        }
    }

    /**
     * The IDs are the ones MessagingService posts to and the notice settings open; the names are
     * the settings entries' titles.
     */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            listOf(
                "notify_info_channel" to "お知らせ通知",
                "notify_charge_completed_channel" to "充電完了通知",
                "notify_update_favorite_title_channel" to "お気に入り作品の新規配信に関しての通知",
                "notify_update_weekly_title_channel" to "ウィークリー作品の更新に関しての通知",
            ).forEach { (id, name) ->
                manager.createNotificationChannel(
                    NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
    }

    companion object {
        private const val REALM_SCHEMA_VERSION = 5L

        private lateinit var context: Context

        /**
         * The JVM name differs from the property's default getter, which would clash with
         * getAppContext() below.
         */
        @get:JvmName("appContextProperty")
        val appContext: Context
            get() = context

        fun getAppContext(): Context = context
    }
}
