/*
 * Values the API clients put into their request headers: the OS version and terminal name sent
 * with every Blade and payment request, and the X-BL-AUTH value built from the auth token. A
 * logged-out caller passes "" and gets "" back.
 */
package com.telbevo.pubnxtapp.common.const_

import android.os.Build

object Const {
    // x-os-version ヘッダーの値
    val API_HEADER_OS_VERSION: String = Build.VERSION.RELEASE

    // x-terminal-name ヘッダーの値
    val API_HEADER_TERMINAL_NAME: String = Build.MODEL

    /**
     * X-BL-AUTH ヘッダーの値を作成する
     * @param token 認証トークン（未ログイン時は空文字）
     */
    fun getAuthKey(token: String): String = token
}
