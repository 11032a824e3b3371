/*
 * Robolectric tests that start the app through AppHost against the StubServer that ServerTest
 * opens once per class, then read the screen, dialogs, Realm store and the server's request log.
 * The firstRun helper is the shared starting point for most tests: start, answer the consent, then
 * wait until the guest Fun user id is stored and the notify and registration-token requests have
 * reached the server. The maintenance test makes the server answer 503 before starting and heals
 * it in finally, because every test in the class talks to the same server. The crash test swaps
 * the default uncaught-exception handler and puts the saved one back afterwards.
 */
package com.telbevo.pubnxtapp

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.features.maintenance.view.MaintenanceActivity
import com.telbevo.pubnxtapp.features.splash.view.SplashActivity
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewActivity
import com.telbevo.pubnxtapp.firebase.MessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the app from its launcher activity against the stand-in server: first run, tabs, deep links (the bonus link's user id goes only to the store), maintenance, push, crash report. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : ServerTest() {

    /**
     * Each shown dialog gives its own list of texts; flattening them lets one contains() check
     * search every dialog at once.
     */
    private fun dialogTexts() = AppHost.dialogTexts().flatten()

    /** First run: the welcome consent, then the guest account, its notification settings and the DRM registration token. */
    private fun firstRun(): MainActivity {
        val main = AppHost.start()
        // Checking the request code makes the run fail here if some other result came back instead
        // of the consent's.
        assertEquals(1245, AppHost.consent(main).requestCode)
        // Both conditions are awaited together, so each test begins after a finished first run
        // rather than with its requests still in flight.
        AppHost.waitFor {
            RealmTelbeVoUserInfoRepository().funUserId.isNotEmpty() &&
                server.requests().containsAll(listOf("POST /terminal/preference/notify", "GET /fun-deliv/registration-token"))
        }
        return main
    }

    @Test
    fun splashOpensMainAndTheFirstRunMakesAGuestAccount() {
        val main = firstRun()
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size())
        assertTrue(RealmTelbeVoUserInfoRepository().funUserId.isNotEmpty())
        println("Screen: " + AppHost.texts(main))
        // "GET /fun-user" is checked only here; firstRun waits on the stored id and the other two
        // requests.
        assertTrue(server.requests().containsAll(listOf("GET /fun-user", "POST /terminal/preference/notify", "GET /fun-deliv/registration-token")))
    }

    @Test
    fun blockedTabsShowTheirMessages() {
        val main = firstRun()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.navigation_book_shelf_group
        AppHost.waitFor { dialogTexts().contains(main.getString(R.string.dialog_service_ended)) }
        assertTrue(dialogTexts().contains(main.getString(R.string.dialog_service_ended)))
        // Old dialogs are dismissed first, so the next wait cannot pass on the service-ended
        // dialog still being on screen.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        tabs.selectedItemId = R.id.navigation_volume_page_group
        AppHost.waitFor { dialogTexts().contains(main.getString(R.string.new_purchase_not_allowed)) }
        assertTrue(dialogTexts().contains(main.getString(R.string.new_purchase_not_allowed)))
        // Neither blocked tab keeps the selection; after both taps it is back on the home tab.
        assertEquals(R.id.navigation_home_group, tabs.selectedItemId)
    }

    @Test
    fun rebootRequestKeptByTheLastRunShowsTheRebootDialog() {
        // commit() writes synchronously, so the flag is already stored when AppHost.start runs.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putBoolean("show_reboot_flag", true).commit()
        AppHost.start()
        // waitFor returns whether its condition held, so the assertion fails if the dialog never
        // appears.
        assertTrue(AppHost.waitFor { dialogTexts().contains("アプリを再起動してください") })
    }

    @Test
    fun deepLinkOpensMyPage() {
        val main = firstRun()
        // newIntent hands the link to the running MainActivity instead of starting a second one.
        AppHost.mainController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jp.telbevo.fun://login-register")))
        AppHost.waitFor { main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id == R.id.myPageFragment }
        assertEquals(R.id.myPageFragment, main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id)
    }

    @Test
    fun bonusLinkSendsTheUserIdOnlyToTheStoresPages() {
        val main = firstRun()
        val id = RealmTelbeVoUserInfoRepository().funUserId
        // Encodes the target into the link's url parameter, sends it, and returns the arg_go_to
        // extra of the CustomWebViewActivity that starts, or null if none starts.
        fun open(url: String): String? {
            AppHost.mainController.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jp.telbevo.fun://open_webview-funid?url=" + Uri.encode(url))))
            return AppHost.waitForStart(main, CustomWebViewActivity::class.java)?.intent?.getStringExtra("arg_go_to")
        }
        // A store page gets the id appended: STORE_WEB_END_POINT + "bonus" becomes
        // STORE_WEB_END_POINT + "bonus?fun_user_id=" + id.
        assertEquals(BuildConfig.STORE_WEB_END_POINT + "bonus?fun_user_id=" + id, open(BuildConfig.STORE_WEB_END_POINT + "bonus"))
        assertEquals("https://elsewhere.example/bonus", open("https://elsewhere.example/bonus"))
    }

    @Test
    fun maintenanceAnswerOpensTheMaintenanceScreenUntilItEnds() {
        server.fail("GET /fun-user", 503)
        server.fail("GET /home-formation", 503)
        try {
            val main = AppHost.start()
            assertEquals(1245, AppHost.consent(main).requestCode)
            val start = AppHost.waitForStart(main, MaintenanceActivity::class.java)!!
            // The captured intent is not run on its own, so the maintenance screen is built from
            // it here.
            val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, start.intent).setup().get()
            maintenance.findViewById<View>(R.id.reload_button).performClick()
            // The condition never holds; the wait only gives the reload request time to return
            // while the server still answers 503.
            AppHost.waitFor { false }
            assertFalse(maintenance.isFinishing)
            server.heal()
            maintenance.findViewById<View>(R.id.reload_button).performClick()
            // Maintenance has ended; with no guest account made yet, the app logs out and starts again.
            assertTrue(AppHost.waitForStart(maintenance, MainActivity::class.java) != null)
        } finally {
            // Healing again in finally means a failed assertion leaves no 503 behind for the
            // class's other tests.
            server.heal()
        }
    }

    @Test
    fun pushShowsANotificationThatOpensTheLauncher() {
        val service = Robolectric.setupService(MessagingService::class.java)
        // The gcm.notification.* keys are how a RemoteMessage carries its notification title and
        // body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "新着")
            putString("gcm.notification.body", "更新があります")
        }))
        AppHost.waitFor { false }
        val manager = service.getSystemService(NotificationManager::class.java)
        // single() fails on zero notifications as well as on more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("notify_info_channel", notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun crashIsReportedToTheServerThenHandedOn() {
        AppHost.start()
        // Saved so it can be restored in finally, whatever happens in between.
        val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
        var handedOn: Throwable? = null
        // The system's own handler would end the process; this one only records what reaches it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        try {
            val thread = Thread.currentThread()
            // The handler is called directly instead of throwing, so the test thread keeps running
            // and can check what reached the server.
            thread.uncaughtExceptionHandler!!.uncaughtException(thread, IllegalStateException("crash for the report"))
            AppHost.waitFor { handedOn != null }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(systemHandler)
        }
        // single() also proves the crash was reported exactly once.
        assertTrue(server.errorLogs().single().contains("crash for the report"))
        assertEquals("crash for the report", handedOn?.message)
    }
}
