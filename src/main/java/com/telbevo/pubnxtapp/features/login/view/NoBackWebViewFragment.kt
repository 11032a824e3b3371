/*
 * Shows a full-screen WebView that starts from the navigation-argument URL and sends an auth
 * header with every load triggered by the view model. Toolbar buttons, pull-to-refresh and the
 * system back key all act on the WebView's own history. initializeWebView runs first from
 * onCreateView: it installs MyClient and wipes storage, cookies, cache and history, so each
 * opening of the screen starts empty. MyClient hides the page while it loads and shows it only if
 * no error was reported. It also routes the two app schemes to closing, logout or
 * openSanitizedScheme, which starts the URI only as an intent limited to browsable handlers.
 */
package com.telbevo.pubnxtapp.features.login.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.const_.HttpParameterValueGetter
import com.telbevo.pubnxtapp.databinding.FragmentNoBackWebviewBinding
import com.telbevo.pubnxtapp.features.login.listener.LogoutCallBack
import com.telbevo.pubnxtapp.features.mypage.viewmodel.MyPageViewModel
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.features.web.viewmodel.CustomWebViewModel
import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import com.telbevo.pubnxtapp.webView.CustomWebChromeClient

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

/**
 * WebViewを表示するフラグメント
 */
@AndroidEntryPoint(Fragment::class)
class NoBackWebViewFragment : Hilt_NoBackWebViewFragment() {
    /**
     * Mask used by openSanitizedScheme: any flag bit a parsed intent carries outside this value is
     * cleared before the intent is started.
     */
    companion object {
        // WebViewからのIntent起動を許可するFlag
        const val ALLOWED_INTENT_FLAGS = 0x3C083810
    }

    /**
     * Assigned only in initializeWebView; every use goes through ?. so a call made before
     * inflation does nothing.
     */
    private var webView: WebView? = null
    /**
     * Its text LiveData carries the URL to show, and the observer in onCreateView turns each new
     * value into loads.
     */
    private val customWebViewModel by viewModels<CustomWebViewModel>()
    private lateinit var _binding: FragmentNoBackWebviewBinding

    // SafeArgs
    private val args by navArgs<NoBackWebViewFragmentArgs>()
    /**
     * Read by MyClient's logout branch, which starts the logout and then watches isLoggedOut.
     */
    internal val myPageViewModel by viewModels<MyPageViewModel>()

    // extraHeaders
    private val extraHeaders = HashMap<String, String>()

    /**
     * The order matters: the observer registered here calls webView, so initializeWebView must
     * assign it before any URL can be delivered.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment inflates is defined in DataBinding
        _binding = FragmentNoBackWebviewBinding.inflate(inflater)
        val view = _binding.root

        // Initialize WebView + WebViewClient
        initializeWebView(view)
        // Seeds the view model with the navigation argument; the observer below reacts to this
        // value and to any later one.
        customWebViewModel.setLoadUrl(args.goToUrl)

        // WebViewClient loading url
        activity?.let {
            // Observed with the view's lifecycle owner, so the observer follows the lifecycle of
            // this fragment's view.
            customWebViewModel.text.observe(viewLifecycleOwner) { url ->
                // add AuthKey to extraHeaders
                val authKey = HttpParameterValueGetter().authToken
                // The token is read again on every URL change and written under X-BL-AUTH,
                // replacing the earlier value in the shared header map.
                extraHeaders["X-BL-AUTH"] = Const.getAuthKey(authKey)
                webView?.loadUrl(url, extraHeaders)

                // FUN IDを取得し、Queryとして付与する
                val repository = UserInfoRepository()
                // A blank id gives url?from=booklivefun, while an id such as 123 gives
                // url?from=booklivefun&fun_user_id=123, built by plain string joining.
                val funId = repository.getFunId()

                // 既にFUN IDと連携済みの場合は fun_user_idをパラメータに追加
                if (funId.isBlank()) {
                    webView?.loadUrl("$url?from=booklivefun", extraHeaders)
                } else {
                    webView?.loadUrl("$url?from=booklivefun&fun_user_id=${funId}", extraHeaders)
                }
            }
        }

        // [onBackPressedDispatcher]で、戻るボタン挙動に追従する
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // If it can go back, go back.
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                // If it can't go back, back to the previous Fragment.
                isEnabled = false
                // Turning this callback off first lets onBackPressed fall through to the next
                // handler; left on, the dispatcher would run this same block again.
                activity?.onBackPressed()
            }
        }
        return _binding.root
    }

    /**
     * Initialize WebView(Setting by WebView)
     */
    private fun initializeWebView(view: View) {
        // WebView, CustomWebChromeClient
        webView = view.findViewById(R.id.web_nb)
        val webViewChromeClient = CustomWebChromeClient()

        // WebViewClientImpl
        val webViewClient = if (activity != null) MyClient() else null

        // WebView's Refresh(SwipeRefreshLayout)
        val swipeLayout = view.findViewById<SwipeRefreshLayout>(R.id.nb_swipe_layout)

        // Set clients
        webView?.webChromeClient = webViewChromeClient
        webView?.webViewClient = webViewClient!!
        // The same MyClient instance is handed the swipe layout so that onPageFinished can stop
        // the refresh spinner.
        webViewClient!!.setRefresher(swipeLayout)

        // Listening for pull to refresh
        swipeLayout.setOnRefreshListener {
            // refresh
            webView?.reload()
            // show refreshing indicator
            swipeLayout.isRefreshing = true
        }

        // ViewBind Btn
        val backBtn = view.findViewById<ImageButton>(R.id.back_btn)
        val refreshBtn = view.findViewById<ImageButton>(R.id.refresh_btn)
        val forwardBtn = view.findViewById<ImageButton>(R.id.forward_btn)

        // ClickEvent(back/fw/refresh)
        backBtn.setOnClickListener({
            webView?.goBack()
        })
        // ClickEvent(back/fw/refresh)
        refreshBtn.setOnClickListener({
            webView?.reload()
        })
        // ClickEvent(back/fw/refresh)
        forwardBtn.setOnClickListener({
            webView?.goForward()
        })

        // WebViewSettings
        webView?.let { it ->
            // Enable Javascript
            it.settings.javaScriptEnabled = true

            // Whether to support zooming
            it.settings.setSupportZoom(true)

            // Zoom out to fit the content width
            it.settings.loadWithOverviewMode = true

            // True if the WebView should use a wide viewport
            it.settings.useWideViewPort = true

            // Enable DOM storage
            it.settings.domStorageEnabled = true
            // Support multiple windows
            it.settings.setSupportMultipleWindows(true)

            // Delete web storage and cookies when screen init()
            WebStorage.getInstance().deleteAllData()
            // removeAllCookies gets no callback, and flush then writes the cookie store to
            // persistent storage.
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()

            // Clear cache, form data and history
            it.clearCache(true)
            it.clearFormData()
            // With the history cleared, canGoBack starts out false, so a back press before any
            // navigation leaves this screen.
            it.clearHistory()

            // Drops any earlier choices to proceed past SSL certificate errors.
            it.clearSslPreferences()
        }
    }

    /**
     * Handle URL Response
     */
    inner class MyClient : WebViewClient() {
        /**
         * Stays null until setRefresher runs; while it is null, onPageFinished skips the spinner
         * update.
         */
        private var _refresher: SwipeRefreshLayout? = null;
        /**
         * Error flag for the current page: reset in onPageStarted, set in onReceivedError and read
         * in onPageFinished to choose visibility.
         */
        private var isPageError = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // ページ読み込み開始時にWebViewを非表示にする
            view?.visibility = View.INVISIBLE

            // Resetting the flag here keeps an error from an earlier page from hiding a later page
            // that loads without error.
            isPageError = false
        }

        /// ページエラー時(ネットワーク関係)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
            // Set only when the main frame itself failed to load.
            if (request.isForMainFrame) {
                isPageError = true
            }
        }

        /// Set refresher
        fun setRefresher(refresh: SwipeRefreshLayout) {
            _refresher = refresh;
        }

        /**
         * webView Version of api >= 24
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Both overloads lead to handleOverrideUrlLoading, so the scheme rules are the same on
            // every API level; a null request gives a null uri and false.
            return handleOverrideUrlLoading(request?.url)
        }

        /**
         *  WebView Version of api < 24
         */
        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleOverrideUrlLoading(Uri.parse(url))
        }

        /**
         * カスタムスキームのURLを処理する
         */
        private fun handleOverrideUrlLoading(uri: Uri?): Boolean{
            // Returning false lets the WebView load anything outside the two app schemes itself;
            // an https URL, for example, passes straight through.
            if(uri == null || !(uri.scheme == "jp.telbevo.fun" || uri.scheme == "jp.co.telbevo.fun")){
                return false;
            }

            // Clears consent_url before handing the URI on; the result is true only if an activity
            // resolved the intent.
            if(uri.authority == "close_webview"){
                // Webviewを閉じるスキーム
                // 同意status取得URLをクリア
                val preferences = PreferenceManager.getDefaultSharedPreferences(activity!!.applicationContext)
                val editor = preferences.edit()
                editor.putString("consent_url", "")
                editor.apply()

                return openSanitizedScheme(uri);
            }

            if(uri.authority == "logout"){
                // 同意status取得URLをクリア
                val preferences = PreferenceManager.getDefaultSharedPreferences(activity!!.applicationContext)
                val editor = preferences.edit()
                editor.putString("consent_url", "")
                editor.apply()

                // ログアウト完了後、ウェルカム状態を削除して画面を閉じる
                myPageViewModel.logout()
                myPageViewModel.isLoggedOut.observe(viewLifecycleOwner) { loggedOut ->
                    if (loggedOut) {
                        myPageViewModel.completeLogout()
                        val welcomeRepository = WelcomeRepository()
                        welcomeRepository.removeWelcomeCompleted(context)
                        LogoutCallBack.notifyLogout()
                        requireActivity().finish()
                    }
                }

                return false
            }

            // Any other authority under these schemes is passed on as an intent.
            return openSanitizedScheme(uri)
        }

        /**
         * ページ読み込み完了時に、エラーの有無に応じてWebViewの表示を切り替える
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            _refresher?.let {
                // Stops the spinner after every finished load, whether it came from
                // pull-to-refresh or not.
                it.isRefreshing = false
            }

            // エラー発生時は処理を分岐
            if(isPageError){
                // エラー発生時にはWebViewを非表示のままにする
                view?.visibility = View.INVISIBLE;
            }else{
                // 成功時
                view?.visibility = View.VISIBLE;
            }
        }

        /// favicon.icoのリクエストには空のレスポンスを返す
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val url = request?.url
            // lastPathSegment matches at any depth, so /a/b/favicon.ico is answered here, with an
            // empty response and no network request.
            if (null != url && url.lastPathSegment == "favicon.ico") {
                return WebResourceResponse("image/png", null, null)
            }
            // Every other request goes to the default handling.
            return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Open a Uri as intent only if it's intent is known.
     */
    fun openSanitizedScheme(uri: Uri): Boolean {
        // URI_INTENT_SCHEME reads intent: URIs into action, extras and flags; any other URI
        // becomes a VIEW intent with that URI as its data.
        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
        // Allow certain intent flags, but ignore all others
        intent.flags = intent.flags and ALLOWED_INTENT_FLAGS

        // Set CATEGORY_BROWSABLE for browser to open it
        intent.addCategory(Intent.CATEGORY_BROWSABLE)

        // Remove explicit component
        intent.component = null
        // The selector can also choose the target activity, so it gets the same browsable category
        // and has its component removed as well.
        if (intent.selector != null) {
            intent.selector!!.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.selector!!.component = null
        }

        // Open deep link if there is a resolve activity
        return if (activity?.let { intent.resolveActivity(it.packageManager) } != null) {
            startActivity(intent)
            true
        } else {
            false
        }
    }
}
