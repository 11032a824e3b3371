/*
 * Provides the navigation action that leads from the notice-settings screen to the home screen,
 * with no arguments.
 */
package com.telbevo.pubnxtapp.features.preference.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.R

class NoticeSettingsFragmentDirections private constructor() {
  companion object {
    fun actionNoticeSettingFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_noticeSettingFragment_to_homeFragment)
  }
}
