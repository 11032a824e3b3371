/*
 * Hosts the settings preference fragments in one container and swaps in a sub-screen when a tapped
 * preference names a fragment. Each sub-screen replaces the container and is pushed onto the back
 * stack. The action bar title follows it: set from the preference, saved across recreation, and
 * reset to the settings title once the stack is empty. Up navigation pops one screen or, at the
 * root, closes the activity.
 */
package com.telbevo.pubnxtapp.features.preference.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import dagger.hilt.android.AndroidEntryPoint

private const val TITLE_TAG = "settingsActivityTitle"

/**
 * 設定画面
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SettingActivity : Hilt_SettingActivity(),
    PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    private val sendLogEvent = SingleEvent(Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // On recreation the FragmentManager restores existing fragments itself, so the root
        // fragment is added only on first creation and only the title is restored by hand.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        } else {
            title = savedInstanceState.getCharSequence(TITLE_TAG)
        }
        // Opening a sub-screen sets the title, but popping it does not undo that, so reaching the
        // root must reset the title.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.my_page_setting)
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * タイトルの保存
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(TITLE_TAG, title)
    }

    /**
     * 戻りボタン押した時
     */
    override fun onSupportNavigateUp(): Boolean {
        // Pops one sub-screen if there is one; only at the root does Up finish the activity.
        if (supportFragmentManager.popBackStackImmediate()) {
            return true
        }
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * プリファレンスクリック処理のコールバック
     */
    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        // Instantiate the new Fragment
        val args = pref.extras
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            pref.fragment!!
        ).apply {
            arguments = args
            setTargetFragment(caller, 0)
        }
        // Replace the existing Fragment with the new Fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings, fragment)
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .commit()
        // The new screen takes the tapped preference's title, which onSaveInstanceState keeps
        // across recreation.
        title = pref.title
        return true
    }

    override fun onResume() {
        super.onResume()
        // The settings screen-view event is sent on every resume through sendLogEvent, rather than
        // being logged directly.
        sendLogEvent.handle { AnalyticsManager.screenViewEvent(ScreenClass.SETTINGS) }
    }
}
