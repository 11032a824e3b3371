/*
 * Serves as a shared function value that accepts any argument and does nothing.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel

/**
 * 通知設定更新時の`callback`無処理
 */
object NotifySettingCallback : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
