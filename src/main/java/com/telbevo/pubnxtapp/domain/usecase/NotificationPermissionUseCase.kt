/*
 * Decides whether the app should ask for the notification permission directly. It returns true
 * only on Android 13 or later when POST_NOTIFICATIONS is not granted and no rationale is due.
 */
package com.telbevo.pubnxtapp.domain.usecase

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The context must be an Activity, because the rationale check casts it; any other Context would
 * fail at that cast.
 */
class NotificationPermissionUseCase(private val context: Context) {
    /**
     * 通知権限の確認
     *
     * @return true: 通知権限が未許可かつ権限要求の理由説明が不要な場合, false: それ以外（Android 13未満、許可済み、理由説明が必要な場合）
     */
    fun checkNotificationsPermission(): Boolean {
        // Android 13(TIRAMISU)以上の場合、正しい権限状態を確認する
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13, notifications are not a runtime permission, so there is nothing to
            // request.
            return false
        }

        // ユーザーが通知を許可しているか確認
        // 許可している場合は false を返す
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED){
            return false
        }

        // 権限要求の理由説明を表示すべき場合（以前に却下されたが「今後表示しない」は選択されていない）は false を返す
        if(ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity, Manifest.permission.POST_NOTIFICATIONS
        )){
            // A rationale should be shown first, so a direct request is not signalled.
            return false
        }

        // 上記条件に当てはまらない場合（未確認、または「今後表示しない」で却下済み）は true を返す
        return true
    }
}
