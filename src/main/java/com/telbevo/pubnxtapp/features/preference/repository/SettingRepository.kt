/*
 * Sends preference changes to three places: a server API client, a Realm-backed advertising-ID
 * store and the current Braze user's custom attributes. Tracking state is awaited and its result
 * goes back to the caller, while notification settings are sent fire-and-forget on IO coroutines.
 * Nothing is shared between calls, since each method builds its own client or looks up Braze
 * itself.
 */
package com.telbevo.pubnxtapp.features.preference.repository

import android.content.Context

import com.telbevo.pubnxtapp.common.realm.repository.RealmAdvertiseInfoRepository
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.preference.model.AdvertisingIdInfo
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingRequestModel
import com.telbevo.pubnxtapp.features.preference.model.TrackingSettingResultModel

import com.braze.Braze

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingRepository @Inject constructor() {

    //アナリティクスの利用可否をセンターサーバにポストする
    suspend fun sendTrackingState(settingValue: TrackingSettingRequestModel): TrackingSettingResultModel {
        // A new client is made per call, and exceptions go on to the caller rather than being
        // logged here.
        val client = BladeServerApiClient()
        return client.postTrackingState(settingValue)
    }

    fun setAdvertiseId(advertisingIdInfo: AdvertisingIdInfo) {
        // Runs on the caller's thread, since no coroutine is launched here.
        val client = RealmAdvertiseInfoRepository()
        client.setGoogleAdId(advertisingIdInfo)
    }

    fun postNotifySetting(notifySetting: NotifySettingRequestModel) {
        // The scope is fresh and its Job is dropped, so the method returns at once and callers
        // cannot await or cancel the send; a failure only reaches Crashlytics.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = BladeServerApiClient()
                client.postNotifySettingState(notifySetting)
            } catch (e: Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }

    fun setNotifySettingToBlazeAll(context: Context, notifySetting : NotifySettingRequestModel){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // If there is no current user, each safe call skips its write and nothing is
                // reported.
                Braze.getInstance(context).currentUser?.setCustomUserAttribute("notify_info", notifySetting.totalSetting)
                Braze.getInstance(context).currentUser?.setCustomUserAttribute("notify_charge_completed",notifySetting.chargeNotifySetting)
                Braze.getInstance(context).currentUser?.setCustomUserAttribute("notify_update_favorite_title", notifySetting.favoriteNotifySetting)
                Braze.getInstance(context).currentUser?.setCustomUserAttribute("notify_update_weekly_title",notifySetting.weeklyNotifySetting)
            } catch (e: java.lang.Exception) {
                FirebaseCrashlyticsManager.logException(e)
            }
        }
    }
}
