/*
 * Sends custom analytics events to the Braze SDK. Each public helper picks a CustomEvent, whose
 * Japanese eventName becomes the logged event name. It builds an optional BrazeProperties map
 * keyed by lowercase CustomEventProperty names and passes both to logCustomEvent, which looks up
 * the Braze instance for the given Context on every call. The object holds no state of its own, so
 * the helpers can be called in any order. CustomAttribute only supplies lowercase key strings, and
 * no method here sets attributes.
 */
package com.telbevo.pubnxtapp.features.analytics.braze

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

object BrazeManager {

    /**
     * カスタムイベントを記録する際に使用
     *
     * @param context アプリケーションにアクセスするために使われる[Context]
     * @param eventName イベントの名前
     * @param properties イベントに関連付けられたカスタムプロパティの[BrazeProperties]マップ
     */
    fun logCustomEvent(
        context: Context,
        eventName: String,
        properties: BrazeProperties? = null
    ) {
        // The Braze instance is looked up anew for every event, and the context is used only for
        // that lookup. properties defaults to null, so helpers with no data can omit it.
        Braze.getInstance(context).logCustomEvent(eventName, properties)
    }

    /**
     * カスタムイベント定数
     */
    enum class CustomEvent {

        START_UP,
        OPEN_VIEWER,
        CLOSE_VIEWER,
        OPEN_FAVORITE_HISTORY,
        OPEN_WEEKLY_PUBLISH,
        CONTENT_END;

        /**
         * The SDK receives these Japanese strings, not the constant names. Editing a string
         * changes the recorded event name, while renaming a constant does not.
         */
        val eventName: String
            get() {
                return when (this) {
                    START_UP -> "アプリ起動"
                    OPEN_VIEWER -> "作品をビューアーで開く"
                    CLOSE_VIEWER -> "ビューアーを閉じる"
                    OPEN_FAVORITE_HISTORY -> "お気に入り一覧を開く"
                    OPEN_WEEKLY_PUBLISH -> "曜日連載を開く"
                    CONTENT_END -> "読了ページを開く"
                }
            }
    }

    /**
     * カスタムプロパティ定数
     */
    enum class CustomEventProperty {
        TITLE_ID,
        VOLUME_NO,
        FILE_NO,
        PURCHASED_FLG, // 作品を購入しているか　true/false
        IS_TELBEVO_LOGIN,
        DAY_OF_WEEK;

        /**
         * Keys come from the constant names through Kotlin's locale-independent lowercase, so
         * IS_TELBEVO_LOGIN becomes "is_telbevo_login". Renaming a constant changes its key.
         */
        val key: String
            get() = name.lowercase()
    }

    fun startUpCustomEvent(
        context: Context
    ) {
        // Sends the event with no properties, relying on the null default.
        logCustomEvent(
            context = context,
            eventName = CustomEvent.START_UP.eventName,
        )
    }

    fun openViewerCustomEvent(
        context: Context,
        titleId: String,
        volumeNo: String,
        fileNo: String,
    ) {
        logCustomEvent(
            context = context,
            eventName = CustomEvent.OPEN_VIEWER.eventName,
            properties = BrazeProperties().apply {
                // Title, volume and file identifiers are added as string values exactly as passed.
                addProperty(CustomEventProperty.TITLE_ID.key, titleId)
                addProperty(CustomEventProperty.VOLUME_NO.key, volumeNo)
                addProperty(CustomEventProperty.FILE_NO.key, fileNo)
            }
        )
    }

    fun closeViewerCustomEvent(
        context: Context,
        titleId: String,
        volumeNo: String,
        fileNo: String,
        isPurchased: Boolean,
        isLoggedIn: Boolean,
    ) {
        logCustomEvent(
            context = context,
            eventName = CustomEvent.CLOSE_VIEWER.eventName,
            properties = BrazeProperties().apply {
                addProperty(CustomEventProperty.TITLE_ID.key, titleId)
                addProperty(CustomEventProperty.VOLUME_NO.key, volumeNo)
                addProperty(CustomEventProperty.FILE_NO.key, fileNo)
                // These two flags are added as boolean values, unlike the string identifiers
                // above.
                addProperty(CustomEventProperty.PURCHASED_FLG.key, isPurchased)
                addProperty(CustomEventProperty.IS_TELBEVO_LOGIN.key, isLoggedIn)
            }
        )
    }

    fun contentEndCustomEvent(
        context: Context
    ) {
        logCustomEvent(
            context = context,
            eventName = CustomEvent.CONTENT_END.eventName,
        )
    }

    fun openFavoriteHistoryCustomEvent(
        context: Context
    ) {
        logCustomEvent(
            context = context,
            eventName = CustomEvent.OPEN_FAVORITE_HISTORY.eventName,
        )
    }

    fun openWeeklyPublishCustomEvent(
        context: Context,
        dayOfWeek: String
    ) {
        logCustomEvent(
            context = context,
            eventName = CustomEvent.OPEN_WEEKLY_PUBLISH.eventName,
            properties = BrazeProperties().apply {
                addProperty(CustomEventProperty.DAY_OF_WEEK.key, dayOfWeek)
            }
        )
    }

    enum class CustomAttribute {
        NOTIFY_INFO,
        NOTIFY_CHARGE_COMPLETED,
        NOTIFY_UPDATE_FAVORITE_TITLE,
        NOTIFY_UPDATE_WEEKLY_TITLE;

        /**
         * Follows the same lowercase rule as the property keys, so NOTIFY_CHARGE_COMPLETED gives
         * "notify_charge_completed".
         */
        val key: String
            get() = name.lowercase()

    }
}
