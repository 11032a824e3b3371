/*
 * The WebChromeClient the app's web views share; it keeps the platform's default behaviour.
 */
package com.telbevo.pubnxtapp.webView

import android.webkit.WebChromeClient

/**
 * Webクロームクライアント基底クラス
 */
open class CustomWebChromeClient : WebChromeClient()
