/*
 * Shows an offer wall page full-screen in a WebView, loaded from a URL that the companion's
 * launchers build and pass in as an intent extra. startActivity and launchActivityForResult join
 * the base URL with the FromScreenType parameter. The base URL carries the user's fun ID and the
 * decrypted terminal ID. onCreate reads that extra back, loads it and attaches the clients. The
 * anonymous WebViewClient decides which navigations leave the WebView: some are handed to another
 * app by ACTION_VIEW, a close scheme finishes the activity, and all others load in place. onResume
 * logs one screen view, and back presses walk the WebView history before leaving.
 */
package com.telbevo.pubnxtapp.features.offerwall.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.telbevo.pubnxtapp.common.error.BugReportSender
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.common.keystore.UserInfoKeyStore
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.databinding.ActivityOfferWallBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.webView.CustomWebChromeClient
import com.telbevo.pubnxtapp.webView.CustomWebClient

/**
Ofwの画面表示
 */
class OfferWallActivity : AppCompatActivity() {

    /**
     * Inflated once, on first access by setContentView in onCreate, so every later use of binding
     * refers to the same views that are on screen.
     */
    private val binding: ActivityOfferWallBinding by lazy {
        ActivityOfferWallBinding.inflate(layoutInflater)
    }

    // 初回表示時、アナリティクスログ送信
    private val sendLogEvent = SingleEvent(Unit)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ActionBarを非表示にして、フルスクリーンなWebView表示
        supportActionBar?.hide()
        setContentView(binding.root)

        // 未処理例外のハンドラを設定
        Thread.currentThread().setUncaughtExceptionHandler { t, e ->
            val sender = BugReportSender()
            // onCreate runs on the main thread, so this handler catches crashes on that thread and
            // sends the stack trace text, the thread and the exception to BugReportSender; each
            // new instance of the activity sets it again.
            sender.sendBugReport(e.stackTraceToString(), t, e)
        }
        
        // Settings
        val webView = binding.offerWallWebView
        val webSettings = webView.settings

        // JavaScript有効化
        webSettings.javaScriptEnabled = true

        // With this on, window.open and target=_blank requests are passed to the chrome client set
        // below instead of loading in this view.
        webSettings.setSupportMultipleWindows(true)

        val intent = intent
        // If there is no intent or no URL extra, nothing is loaded and no clients are attached,
        // leaving an empty WebView.
        if (intent != null) {
            val url: String? = intent.getStringExtra(OFFER_WALL_WEB_VIEW_URL)
            if (url != null) {
                // The load starts asynchronously, so the clients assigned just below, in this same
                // onCreate, are in place before its callbacks run.
                webView.loadUrl(url)

                webView.webChromeClient = CustomWebChromeClient()

                webView.webViewClient = object : CustomWebClient(this@OfferWallActivity) {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val url = request?.url.toString()
                        // Any page can force external opening with the query parameter
                        // externalBrowser=1; a missing parameter (null) or another value such as 0
                        // keeps normal handling.
                        val externalBrowser = request?.url?.takeIf { it.isHierarchical }?.getQueryParameter("externalBrowser") == "1"
                        // This check runs before the close-scheme check, so a close URL that also
                        // carries externalBrowser=1 is sent to another app instead of finishing
                        // the activity.
                        if (url.startsWith("https://ow.skyflag.jp/ad/p/ow/contact") ||
                            url.startsWith("market://") || externalBrowser) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                                // Returning true tells the WebView the navigation was handled, so
                                // it does not also load the URL itself.
                                return true
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                            // If no app can take the intent, false lets the WebView try to load
                            // the URL itself.
                            return false
                        } else if (url.startsWith("jp.telbevo.fun://close_webview")) {
                            finish()
                            return true
                        }
                        return false
                    }
                }
            }
        }

    }

    /**
     * 広告表示の遷移元種別
     */
    enum class FromScreenType {
        NONE,
        MYPAGE,
        COIN_PURCHASE,
        MANGA_DETAILS_WA_LIST,
        MANGA_DETAILS_COMICS_LIST,
        FINISH_READING;

        /**
         * 移動先スクリーン種別毎のパラメータを返す
         * ベースURLの末尾に付加される
         *
         * @return パラメータ
         */
        val param: String get() = when(this) {
            // NONE adds nothing, so the launched URL is the base URL alone.
            NONE -> ""
            // Each non-empty value starts with & because it is appended after the existing query
            // of the base URL, e.g. MYPAGE yields ...&sad=<terminal id>&spram1=mypage.
            MYPAGE -> "&spram1=mypage"
            COIN_PURCHASE -> "&spram1=coin-purchase"
            MANGA_DETAILS_WA_LIST -> "&spram1=manga-details-wa-list"
            MANGA_DETAILS_COMICS_LIST -> "&spram1=manga-details-comics-list"
            FINISH_READING -> "&spram1=finish-reading"
        }
    }

    /**
     * baseUrl is a getter, not a stored value, so the fun ID and terminal ID are read again for
     * every launch rather than cached.
     */
    companion object {
        private const val OFFER_WALL_WEB_VIEW = "offer_wall_web_view"
        /**
         * The launchers write the URL and onCreate reads it under this derived key,
         * offer_wall_web_view_url.
         */
        private val OFFER_WALL_WEB_VIEW_URL = OFFER_WALL_WEB_VIEW + "_url"

        /**
         * 広告表示のベースURL
         */
        private val baseUrl: String
            get() = "https://ow.skyflag.jp/ad/p/ow/index?_owp=OFFER_WALL_OWP_PLACEHOLDER&suid=" +
                    UserInfoRepository().getFunId() +
                    "&sad=" +
                    UserInfoKeyStore.decryptString(
                        "terminal_id",
                        RealmTelbeVoUserInfoRepository().getTerminalId()
                    )

        /**
         * Start from Activity etc, etc.
         * @param context 遷移元Context
         * @param fromScreenType 遷移元スクリーン
         */
        fun startActivity(context: Context, fromScreenType: FromScreenType) {
            val intent = Intent(context, OfferWallActivity::class.java)
            val urlArticleDetailKey = OFFER_WALL_WEB_VIEW_URL
            // Example: from COIN_PURCHASE the extra is the base URL followed by
            // &spram1=coin-purchase.
            val urlArticleDetail = baseUrl + fromScreenType.param
            intent.putExtra(urlArticleDetailKey, urlArticleDetail)
            context.startActivity(intent)
        }

        /**
         * Start from Activity etc, etc.
         * @param context 遷移元Context
         * @param launcher ActivityResultLauncher
         */
        fun launchActivityForResult(context: Context, launcher: ActivityResultLauncher<Intent>, fromScreenType: FromScreenType) {
            // Builds the same URL as startActivity, but launches through the caller's launcher, so
            // the caller's result callback runs when this activity finishes.
            val intent = Intent(context, OfferWallActivity::class.java)
            val urlArticleDetailKey = OFFER_WALL_WEB_VIEW_URL
            val urlArticleDetail = baseUrl + fromScreenType.param
            intent.putExtra(urlArticleDetailKey, urlArticleDetail)
            launcher.launch(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        // Analytics
        sendLogEvent.handle {
            // sendLogEvent is a field of this instance, so a recreated activity, for example after
            // rotation, gets a fresh SingleEvent.
            AnalyticsManager.screenViewEvent(ScreenClass.OFFER_WALL)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        with(binding) {
            // Back steps through the WebView history first, so a user three pages deep needs three
            // presses to return to the first page and one more to close the activity.
            if (offerWallWebView.canGoBack()) {
                // WebViewに戻るリストが存在する場合は戻す
                offerWallWebView.goBack()
            } else {
                // 戻れるページが無い場合は、通常の戻る処理
                super.onBackPressed()
            }
        }
    }
}
