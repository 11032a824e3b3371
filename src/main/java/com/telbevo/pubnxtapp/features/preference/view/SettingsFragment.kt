/*
 * Shows the settings screen from a preference XML and keeps its allow-tracking switch in step with
 * the view model's ad-tracking info, reporting changes back as 1 or 0. onResume asks the view
 * model to fetch the ad id. Its trackingResult LiveData then drives setTrackingSettingValue, which
 * checks the switch and sends the value only when it differs from the stored preference. A user
 * toggle may open a dialog pointing to the system privacy settings, and the new value is sent and
 * accepted either way. API errors from errorCode go to BladeApiResultHandler, which may log out or
 * pop the back stack.
 */
package com.telbevo.pubnxtapp.features.preference.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.features.preference.viewmodel.SettingViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(PreferenceFragmentCompat::class)
class SettingsFragment : Hilt_SettingsFragment() {

    private val viewModel: SettingViewModel by viewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.main_preferences, rootKey)
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.pref_license))

        findPreference<Preference>("version_info")?.summary = "2.6.1"
        findPreference<SwitchPreferenceCompat>("pref_allow_tracking")?.apply {
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    if (newValue != viewModel.trackingResult.value?.isLimitAdTrackingEnabled?.not()) {
                        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                            .setTitle(R.string.pref_tracking_dialog_title)
                            .setMessage(R.string.pref_tracking_dialog_message)
                            .setPositiveButton("OK") { d, _ ->
                                val intent = Intent().apply {
                                    action = Settings.ACTION_PRIVACY_SETTINGS
                                }
                                startActivity(intent)
                            }.show()
                    }
                    // The value is sent whether or not the dialog appeared, and returning true
                    // lets the switch keep the new state.
                    send(newValue as Boolean)
                    true
                }

            findPreference<Preference>("pref_license")?.apply {
                setOnPreferenceClickListener {
                    val intent = Intent(activity, OssLicensesMenuActivity::class.java)
                    startActivity(intent)
                    true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume means a change made in the system privacy screen shows up when
        // the user returns.
        viewModel.getAndStoreAdId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The switch means allow, so it takes the negation of the limit flag: a limit flag of true
        // gives an unchecked switch.
        viewModel.trackingResult.observe(viewLifecycleOwner) { info ->
            setTrackingSettingValue(!info.isLimitAdTrackingEnabled!!)
        }

        viewModel.errorCode.observe(viewLifecycleOwner) { bladeApiResultModel ->
            val bladeApiResultHandler = BladeApiResultHandler(requireContext())
            bladeApiResultHandler.handle(bladeApiResultModel) { resultType ->
                when {
                    resultType.shouldLogout -> {
                        UserUtil.logout(requireContext())
                    }
                    resultType.shouldPopBackStack -> {
                        findNavController().popBackStack()
                    }
                }
            }
            // Clears the message and code of the model that was just handled, in place.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }
    }

    private fun send(value: Boolean) {
        // Maps the boolean to the number sendTrackingSetting takes: true becomes 1 and false
        // becomes 0.
        val setting = if (value) {
            1
        } else {
            0
        }
        viewModel.sendTrackingSetting(setting)
    }

    private fun setTrackingSettingValue(value: Boolean) {
        val trackingSettingPref: SwitchPreferenceCompat? = findPreference("pref_allow_tracking")
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Defaults to true when nothing is stored yet, so a first result of allowed sends nothing.
        val trackingEnable = sharedPref.getBoolean("pref_allow_tracking", true)

        if (trackingSettingPref != null) {
            // Setting isChecked from code does not call the change listener, so no dialog appears
            // here and the send below is the only report.
            trackingSettingPref.isChecked = value
            if (trackingEnable != value) {
                send(value)
            }
        }
    }
}
