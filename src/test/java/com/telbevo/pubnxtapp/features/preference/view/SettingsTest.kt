/*
 * Both tests open the settings screen from My page through openSettings, which builds
 * SettingActivity by hand from the intent that MainActivity started, and they work on its
 * preference fragment. The first test flips the tracking switch, expects a POST to the server,
 * then opens the notice settings and follows a row into the system's notification-channel screen.
 * The second test makes the stub fail the tracking request with 500 and expects the app's error
 * dialog. heal runs after every test, so a failure set by one test does not carry into the next.
 */
package com.telbevo.pubnxtapp.features.preference.view

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings from My page: the tracking switch reported to the server, and the notice settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : ServerTest() {

    /**
     * This undoes server.fail after each test, including one whose assertions failed.
     */
    @After
    fun heal() = server.heal()

    /** My page -> settings, as the user opens it; returns the settings screen and its preference fragment. */
    private fun openSettings(): Pair<FragmentActivity, PreferenceFragmentCompat> {
        // openSettings starts the app afresh as a guest for each test.
        val main = AppHost.startAsGuest()
        main.findViewById<View>(R.id.navigation_my_page_group).performClick()
        AppHost.waitFor { main.findViewById<View>(R.id.setting_background) != null }
        main.findViewById<View>(R.id.setting_background).performClick()
        // SettingActivity is started as a separate activity, so the test takes its intent from the
        // recorded starts and checks the target class before building it.
        val intent = AppHost.nextStarted(main)!!
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // Fragments are added after setup; the first one is taken to be the preference fragment.
        AppHost.waitFor { settings.supportFragmentManager.fragments.isNotEmpty() }
        return settings to settings.supportFragmentManager.fragments.first() as PreferenceFragmentCompat
    }

    private fun tapPreference(fragment: PreferenceFragmentCompat, key: String) {
        // This looks up the row position by matching the key among the screen's top-level
        // preferences, so it assumes each of them fills exactly one row; first throws if no
        // preference has that key.
        val position = (0 until fragment.preferenceScreen.preferenceCount).first { fragment.preferenceScreen.getPreference(it).key == key }
        // The row must already be laid out, or the !! throws.
        fragment.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun trackingSwitchIsSentAndNoticeSettingsOpenTheChannel() {
        val (settings, fragment) = openSettings()
        // Ten waits on a condition that is already true let any work the helper processes between
        // checks settle before the switch's starting state is read.
        repeat(10) { AppHost.waitFor { true } }
        val tracking = fragment.findPreference<SwitchPreferenceCompat>("pref_allow_tracking")!!
        // For a new guest, the switch starts on.
        assertTrue(tracking.isChecked)

        tapPreference(fragment, "pref_allow_tracking")
        // A tap must send the tracking POST and also turn the switch off.
        assertTrue(AppHost.waitFor { "POST /terminal/preference/tracking" in server.requests() })
        assertFalse(tracking.isChecked)

        tapPreference(fragment, "notice_settings")
        AppHost.waitFor { AppHost.texts(settings).contains("お知らせ通知") }
        assertTrue(AppHost.texts(settings).toString(), AppHost.texts(settings).containsAll(listOf("お知らせ通知", "お気に入り作品の新着配信通知")))
        // The notice screen is the fragment added last, on top of the main settings fragment.
        val notice = settings.supportFragmentManager.fragments.last() as PreferenceFragmentCompat
        notice.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // This drains the recorded starts until it finds the channel-settings intent; the sequence
        // ends at null, so channel stays null if no such intent was started.
        val channel: Intent? = generateSequence { shadowOf(settings as Activity).nextStartedActivity }
            .firstOrNull { it.action == Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS }
        // The system screen is aimed at this app through its package name extra.
        assertEquals(settings.packageName, channel?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun trackingSwitchShowsTheErrorWhenTheServerFails() {
        val (settings, fragment) = openSettings()
        repeat(10) { AppHost.waitFor { true } }
        // Until heal, the stub answers 500 to this request.
        server.fail("POST /terminal/preference/tracking", 500)

        tapPreference(fragment, "pref_allow_tracking")
        // The message is read from resources, so it matches the app's own text.
        val message = settings.getString(R.string.dialog_error_message_500_error)
        assertTrue(AppHost.waitFor {
            ShadowDialog.getShownDialogs().any { it.isShowing && AppHost.texts(it.window!!.decorView).contains(message) }
        })
        // Of the dialogs ever shown, the first one that carries the message is the one closed
        // here.
        val error = ShadowDialog.getShownDialogs().first { AppHost.texts(it.window!!.decorView).contains(message) }
        error.findViewById<View>(R.id.ok_button).performClick()
        assertFalse(error.isShowing)
    }
}
