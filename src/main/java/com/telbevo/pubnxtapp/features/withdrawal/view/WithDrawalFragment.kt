/*
 * Shows the account withdrawal web page inside a WebView and turns the page's navigation into app
 * actions. onCreateView inflates the binding, loads the page with an auth header and a user id
 * query, and watches the shared MyPageViewModel's logout flag. When that flag becomes true, the
 * fragment completes logout, clears the welcome state, notifies listeners and navigates home. The
 * inner MyClient reads each URL. A close_webview authority pops back, a quit-complete path sets
 * isComplete, and the logout URL calls logoutWithdrawal. Back presses are swallowed by an empty
 * callback until the Up handler or onDestroy removes it.
 */
package com.telbevo.pubnxtapp.features.withdrawal.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbevo.pubnxtapp.BuildConfig
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.const_.HttpParameterValueGetter
import com.telbevo.pubnxtapp.databinding.FragmentWithDrawalBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.login.listener.LogoutCallBack
import com.telbevo.pubnxtapp.features.mypage.viewmodel.MyPageViewModel
import com.telbevo.pubnxtapp.features.welcome.repository.WelcomeRepository
import com.telbevo.pubnxtapp.features.withdrawal.viewmodel.WithDrawalViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.webView.CustomWebChromeClient
import com.telbevo.pubnxtapp.webView.CustomWebClient

class WithDrawalFragment : Fragment() {

    companion object   {
    }

    private lateinit var _binding: FragmentWithDrawalBinding

    private val withDrawalViewModel: WithDrawalViewModel by viewModels()
    /**
     * Activity-scoped, so the logout state here is the same instance other fragments of this
     * activity read.
     */
    private val viewModel: MyPageViewModel by activityViewModels()

    /**
     * Nullable because it is found by id; every use goes through a safe call.
     */
    var webView: WebView? = null

    /**
     * Sent only with the initial loadUrl call, not attached to later requests by this code.
     */
    private val extraHeaders: MutableMap<String, String> = HashMap()

    // 退会完了しているか
    var isComplete = false

    /**
     * Kept so the empty back callback can be disabled and removed before Up navigation and in
     * onDestroy.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWithDrawalBinding.inflate(inflater)
        val title = getString(R.string.withdrawal)
        initializeWebView(_binding.root, BuildConfig.STORE_WEB_END_POINT + "profile/quit")

        centeringHeaderSet(title, true, true)

        // 退会の処理完了の処理
        viewModel.isLoggedOut.observe(viewLifecycleOwner) {
            // False emissions do nothing; only a true value runs the logout cleanup and
            // navigation.
            if (it) {
                viewModel.completeLogout()
                WelcomeRepository().removeWelcomeCompleted(context)

                // ログアウトが実行されたことを通知する
                LogoutCallBack.notifyLogout()

                val action = WithDrawalFragmentDirections.actionWithDrawalFragmentToHomeFragment()
                findNavController().navigate(action)
            }
        }

        // Needed so onOptionsItemSelected receives the toolbar Up click (android.R.id.home).
        setHasOptionsMenu(true)

        // 端末の戻る操作を何もしないコールバックで無効化する
        onBackPressedCallback = activity?.onBackPressedDispatcher?.addCallback(this) {

        }
        return _binding.root
    }

    override fun onResume(){
        super.onResume()
        // Fires on every return to the foreground, not only on first creation.
        AnalyticsManager.screenViewEvent(ScreenClass.QUIT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also clears disk-cached files, not only the in-memory cache.
        webView?.clearCache(true)
        onBackPressedCallback?.isEnabled = false
        // Detaching the callback stops it from blocking back presses for the activity after this
        // fragment is gone.
        onBackPressedCallback?.remove()
    }

    private fun initializeWebView(rootView: View, url: String) {
        // Sent as the fun_user_id query value, e.g. "u1" gives the URL plus
        // "?from=storeapp&fun_user_id=u1".
        val userId = withDrawalViewModel.funAuthKey
        webView = rootView.findViewById(R.id.web_common)

        // Clears every cookie before the load, so the page sees only the header and query built
        // here.
        CookieManager.getInstance().removeAllCookies(null)
        webView?.let { wv ->
            // 基本設定
            wv.settings.javaScriptEnabled = true
            wv.settings.setSupportZoom(true)
            wv.settings.setSupportMultipleWindows(true)
            wv.settings.loadWithOverviewMode = true
            wv.settings.useWideViewPort = true
            wv.settings.domStorageEnabled = true

            // HTTPヘッダー設定
            extraHeaders.put("X-BL-AUTH", Const.getAuthKey(HttpParameterValueGetter().authToken))
            wv.loadUrl(url +  "?from=storeapp&fun_user_id=" + userId, extraHeaders)

            LogUtil.e("initializeWebView: " + extraHeaders.keys)
            LogUtil.e("initializeWebView: " + this.webView)

            // WebViewClientなどを定義
            val myClient = if (activity != null) {
                MyClient()
            } else {
                null
            }

            // リフレッシャー初期化
            val swipeLayout = rootView.findViewById(R.id.swipe_layout) as SwipeRefreshLayout

            // NPEなので !! を付与
            wv.webViewClient = myClient!!
            wv.webChromeClient = CustomWebChromeClient()
            // Gives the client the swipe layout whose spinner the refresh listener below turns on.
            myClient.setRefresher(swipeLayout)

            // Swipeの設定
            swipeLayout.setOnRefreshListener {
                // リロード処理呼び出し
                this.webView?.let {
                    it.reload()
                }
                // リロード処理を読み込み中にします。
                swipeLayout.isRefreshing = true
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Once the page has reached quit-complete, Up runs the withdrawal logout instead
                // of leaving, and the isLoggedOut observer handles navigation.
                if (isComplete) {
                    viewModel.logoutWithdrawal()
                } else {
                    // The empty callback must be disabled and removed first, otherwise
                    // onBackPressed would be consumed by it and do nothing.
                    onBackPressedCallback?.isEnabled = false
                    onBackPressedCallback?.remove()
                    activity?.onBackPressed()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class MyClient : CustomWebClient(AppCompatActivity()) {
        override fun handleOverrideUrlLoading(view: WebView?, uri: Uri?): Boolean {
            return uri?.let {
                LogUtil.d(it.toString())

                // Only the authority is compared, so any scheme with authority close_webview
                // closes the screen.
                if ("close_webview" == it.authority) {
                    findNavController().popBackStack()
                    return true
                }
                // Sets the flag without returning, so this URL falls through to the last check and
                // returns false, letting the WebView load it.
                if (it.lastPathSegment == "quit-complete") {
                    isComplete = true
                }
                // Exact string match: a trailing slash or a query string would not trigger logout.
                if (it.toString() == "store.example://logout") {
                    viewModel.logoutWithdrawal()
                    return true
                } else false
            } ?: false
        }

        override fun onPageFinished(view: WebView?, url: String?){
            super.onPageFinished(view, url)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            // Answers favicon requests with an empty image/png response whose stream is null, so
            // the icon is never fetched from the network.
            return if ("favicon.ico" == request?.url?.lastPathSegment) {
                WebResourceResponse("image/png", null, null)
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }
    }
}
