/*
 * Lets the user manage four push-notification types, using a different mechanism depending on the
 * OS level. From API 26, each entry is a plain preference. Clicking it opens the system settings
 * page for one notification channel, so the OS owns the on/off state. Below API 26, each entry is
 * a switch, and each change goes to two places: Braze, as a custom user attribute, and
 * SettingRepository, as a notify setting built by the view model. Both XML layouts must use the
 * same four keys, because the lookups below depend on them.
 */
package com.telbevo.pubnxtapp.features.preference.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.preference.repository.SettingRepository
import com.telbevo.pubnxtapp.features.preference.viewmodel.NoticeSettingsViewModel
import com.braze.Braze

/**
 * プッシュ通知管理（設定画面）
 */
class NoticeSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Created lazily and scoped to this fragment. Only the pre-26 switch listeners read it, so on
     * newer devices it is never built.
     */
    private val viewModel: NoticeSettingsViewModel by viewModels()

    /**
     * 画面の表示
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Notification channels and the per-channel settings page exist only from API 26, so each
        // branch inflates a different XML resource.
        if (Build.VERSION.SDK_INT >= 26) {
            setPreferencesFromResource(R.xml.braze_pref_over_26, rootKey)
            // お知らせ通知
            findPreference<Preference>("notice_information")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    // The system page is addressed by package name plus channel ID, so each ID
                    // string must stay identical to the ID its channel is registered under.
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        this@NoticeSettingsFragment.context?.packageName
                    )
                    intent.putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        "notify_info_channel"
                    )
                    startActivity(intent)
                    // Returning true marks the click as handled, so the preference performs no
                    // default fragment or intent navigation.
                    true
                }
            }
            // 充電完了通知
            findPreference<Preference>("notice_timer")?.apply {
                // Same flow as the information entry; only the channel ID differs.
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        this@NoticeSettingsFragment.context?.packageName
                    )
                    intent.putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        "notify_charge_completed_channel"
                    )
                    startActivity(intent)
                    true
                }
            }
            // お気に入り作品の新規配信に関しての通知
            findPreference<Preference>("notice_favorite")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        this@NoticeSettingsFragment.context?.packageName
                    )
                    intent.putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        "notify_update_favorite_title_channel"
                    )
                    startActivity(intent)
                    true
                }
            }
            // ウィークリー作品の更新に関しての通知
            findPreference<Preference>("notice_weekly")?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        this@NoticeSettingsFragment.context?.packageName
                    )
                    intent.putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        "notify_update_weekly_title_channel"
                    )
                    startActivity(intent)
                    true
                }
            }
        } else {
            // Below API 26 there are no channels, so each type is a SwitchPreferenceCompat whose
            // state the app tracks itself.
            setPreferencesFromResource(R.xml.braze_pref_under_26, rootKey)
            // お知らせ通知
            findPreference<SwitchPreferenceCompat>("notice_information")?.apply {
                // This listener runs before the switch stores its new state. newValue is the
                // Boolean it is about to take, so that value is passed on explicitly to Braze and
                // the view model.
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    Braze.getInstance(PubnxtApplication.appContext).currentUser
                        ?.setCustomUserAttribute("notify_info", newValue as Boolean)
                    // A new SettingRepository is created on every change. It posts whatever the
                    // view model builds from this key and the new value.
                    SettingRepository().postNotifySetting(
                        viewModel.getNotifySettingFromSharedPreferences("notice_information", newValue as Boolean)
                    )
                    // Returning true accepts the change, so the switch flips and keeps newValue;
                    // returning false would leave it as it was.
                    true
                }
            }
            // 充電完了通知
            findPreference<SwitchPreferenceCompat>("notice_timer")?.apply {
                // Same flow as above, mapped to the notify_charge_completed attribute.
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    Braze.getInstance(PubnxtApplication.appContext).currentUser
                        ?.setCustomUserAttribute("notify_charge_completed", newValue as Boolean)
                    SettingRepository().postNotifySetting(
                        viewModel.getNotifySettingFromSharedPreferences("notice_timer", newValue as Boolean)
                    )
                    true
                }
            }
            // お気に入り作品の新規配信に関しての通知
            findPreference<SwitchPreferenceCompat>("notice_favorite")?.apply {
                // Same flow, mapped to the notify_update_favorite_title attribute.
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    Braze.getInstance(PubnxtApplication.appContext).currentUser
                        ?.setCustomUserAttribute("notify_update_favorite_title", newValue as Boolean)
                    SettingRepository().postNotifySetting(
                        viewModel.getNotifySettingFromSharedPreferences("notice_favorite", newValue as Boolean)
                    )
                    true
                }
            }
            // ウィークリー作品の更新に関しての通知
            findPreference<SwitchPreferenceCompat>("notice_weekly")?.apply {
                // Same flow, mapped to the notify_update_weekly_title attribute.
                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    Braze.getInstance(PubnxtApplication.appContext).currentUser
                        ?.setCustomUserAttribute("notify_update_weekly_title", newValue as Boolean)
                    SettingRepository().postNotifySetting(
                        viewModel.getNotifySettingFromSharedPreferences("notice_weekly", newValue as Boolean)
                    )
                    true
                }
            }
        }
    }

}
