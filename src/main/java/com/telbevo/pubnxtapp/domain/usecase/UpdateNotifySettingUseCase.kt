/*
 * Reads the current notification state for four categories and passes it to the setting repository
 * twice: first to postNotifySetting, then to setNotifySettingToBlazeAll with the application
 * context. On Android 8.0 and later the state comes from the OS notification channels and the
 * app-wide permission. On older versions it comes from default shared preferences. invoke always
 * reports Success(true) once both calls return.
 */
package com.telbevo.pubnxtapp.domain.usecase

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.preference.PreferenceManager
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.features.preference.model.NotifySettingRequestModel
import com.telbevo.pubnxtapp.features.preference.repository.SettingRepository
import javax.inject.Inject

/**
 * 通知の送信状況を更新
 */
class UpdateNotifySettingUseCase @Inject constructor(
    private val settingRepository : SettingRepository
) : UseCase<Any> {
    override suspend fun invoke(): Result<Boolean> {

        // 通知の送信状況を更新
        updateNotifySetting()
        return Result.Success(true)
    }

    /**
     * 通知の送信状況を更新
     */
    private fun updateNotifySetting() {
        val context = PubnxtApplication.appContext
        // The version check must guard this call, because getNotifySettingFromOS uses channel APIs
        // that exist only from Android 8.0.
        val osNotifySetting =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getNotifySettingFromOS(context) else getNotifySettingFromSharedPreferences(context)

        // OSの設定またはローカルのsharedPreferencesの設定情報を最新化
        settingRepository.postNotifySetting(osNotifySetting)

        // Blaze側の通知設定情報を更新
        settingRepository.setNotifySettingToBlazeAll(context, osNotifySetting)
    }

    /**
     * OSの通知設定から通知情報を取得(Android8.0以上の場合)
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotifySettingFromOS(context: Context): NotifySettingRequestModel {
        // canNotice treats a channel that does not exist yet as enabled, so it gives true whenever
        // notifications are allowed app-wide. A channel set to IMPORTANCE_NONE, or app
        // notifications turned off, gives false. The four results are passed in the model's
        // constructor order: info, charge, favorite, weekly.
        val enableInfo = canNotice(context, "notify_info_channel")
        val enableCharge = canNotice(
            context, "notify_charge_completed_channel"
        )
        val enableFavorite = canNotice(
            context, "notify_update_favorite_title_channel"
        )
        val enableWeekly = canNotice(
            context, "notify_update_weekly_title_channel"
        )
        return NotifySettingRequestModel(
            enableInfo,
            enableCharge,
            enableFavorite,
            enableWeekly
        )
    }

    /**
     * 通知の送信可否を取得(Android8.0以上の場合)
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun canNotice(context: Context, channelId : String): Boolean {

        // 通知マネージャーを取得
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 対象のチャネル設定を取得
        val channel = manager.getNotificationChannel(channelId)

        // 通知権限を確認
        val enableOSSetting = manager.areNotificationsEnabled()

        // チャンネルが存在しないもしくは、重要度がIMPORTANCE_NONE(通知オフ)ではないかつ通知権限がオンの場合はtrue
        return (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE) && enableOSSetting
    }

    /**
     * 通知設定を取得(Android8.0未満の場合)
     */
    private fun getNotifySettingFromSharedPreferences(context: Context): NotifySettingRequestModel {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Every key defaults to true, so a user who never changed these settings counts as opted
        // in to every category.
        val enableInfo = prefs.getBoolean("notice_information", true)
        val enableCharge = prefs.getBoolean("notice_timer", true)
        val enableFavorite = prefs.getBoolean("notice_favorite", true)
        val enableWeekly = prefs.getBoolean("notice_weekly", true)

        return NotifySettingRequestModel(
            enableInfo,
            enableCharge,
            enableFavorite,
            enableWeekly
        )
    }
}
