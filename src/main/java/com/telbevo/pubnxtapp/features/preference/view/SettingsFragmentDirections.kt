/*
 * Supplies the navigation action from settings to home; the private constructor leaves the
 * companion function as the only way in.
 */
package com.telbevo.pubnxtapp.features.preference.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingFragment_to_homeFragment)
    }
}
