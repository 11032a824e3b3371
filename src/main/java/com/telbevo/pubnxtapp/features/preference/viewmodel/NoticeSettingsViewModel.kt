/*
 * Builds a notification-settings request from the four boolean switches stored in the app's
 * default shared preferences, putting the passed value in place of the stored one whose key
 * matches.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel

import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager

import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingRequestModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NoticeSettingsViewModel @Inject constructor() : ViewModel() {

    // region internal methods
    fun getNotifySettingFromSharedPreferences(key:String, newValue:Boolean):NotifySettingRequestModel{
        val context = PubnxtApplication.appContext
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        // For example, key "notice_timer" with newValue false gives chargeNotifySetting false,
        // while the other three are read from preferences and default to true when absent; a key
        // matching none of the four leaves all values read from preferences.
        return NotifySettingRequestModel(
            totalSetting = if(key == "notice_information") newValue else sharedPreferences.getBoolean("notice_information", true),
            chargeNotifySetting = if(key == "notice_timer") newValue else sharedPreferences.getBoolean("notice_timer", true),
            favoriteNotifySetting = if(key == "notice_favorite") newValue else sharedPreferences.getBoolean("notice_favorite", true),
            weeklyNotifySetting = if(key == "notice_weekly") newValue else sharedPreferences.getBoolean("notice_weekly", true)
        )
    }
    // endregion internal methods
}
