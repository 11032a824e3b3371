/*
 * Shows a web page inside the app, wipes stored web data before loading, and turns links with the
 * app's own URL schemes into app actions. When the view is created, the WebView is set up with its
 * clients, swipe refresh and footer buttons. The target URL from the navigation arguments then
 * goes through the view model, and its observer loads each URL with an auth header. MyClient
 * catches scheme links and either closes the screen, hands off to login, holds a login URL for the
 * up button, or opens another app through openSanitizedScheme. The shared state is webView,
 * extraHeaders and holdLoginUrl.
 */
package com.telbevo.pubnxtapp.features.web.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.const_.HttpParameterValueGetter
import com.telbevo.pubnxtapp.databinding.FragmentCustomWebviewBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.web.viewmodel.CustomWebViewModel
import com.telbevo.pubnxtapp.webView.CustomWebChromeClient
import com.telbevo.pubnxtapp.webView.CustomWebClient
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CustomWebViewFragment : Hilt_CustomWebViewFragment() {

    /**
     * Assigned first thing in onCreateView, so every later use in this fragment comes after it is
     * set.
     */
    private lateinit var _binding: FragmentCustomWebviewBinding
    /**
     * Stays null until initializeWebView finds the view, so every call on it goes through a safe
     * call.
     */
    private var webView: WebView? = null

    private val customWebViewModel: CustomWebViewModel by viewModels()
    private val args: CustomWebViewFragmentArgs by navArgs()
    /**
     * One map is reused for every load, and its auth entry is overwritten each time the observer
     * runs.
     */
    private val extraHeaders = HashMap<String, String>()
    /**
     * An empty string means no login URL is held. MyClient stores only the first "login" link it
     * sees, and later ones go to openSanitizedScheme. onOptionsItemSelected reads this value.
     */
    private var holdLoginUrl: String = ""

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomWebviewBinding.inflate(inflater)
        val root: View = _binding.root
        // This must run before the observer is registered, so the WebView and its client exist
        // when the first URL arrives.
        initializeWebView(root)

        val gotoUrl = args.goToUrl
        customWebViewModel.setLoadUrl(gotoUrl)

        activity?.let {
            // The auth header is rebuilt just before each load, so the token is read at load time
            // rather than once. When useAuthToken is false, the key is built without a token.
            customWebViewModel.text.observe(viewLifecycleOwner) { gotoUrl ->
                extraHeaders["X-BL-AUTH"] = if (args.useAuthToken) Const.getAuthKey(HttpParameterValueGetter().getAuthToken()) else Const.getAuthKey("")
                webView?.loadUrl(gotoUrl, extraHeaders)
                // The screen-view event is sent only for pages under the FAQ address.
                if (gotoUrl.contains("https://faq.bookstore.example/")) {
                    AnalyticsManager.screenViewEvent(ScreenClass.FREQUENTLY_ASKED_QUESTIONS)
                }
            }
        }
        // The header starts blank. onPageFinished fills it in once a page has loaded.
        centeringHeaderSet("", true, true)
        setHasOptionsMenu(true)

        if (!args.swipeRefresh) {
            _binding.swipeLayout.isEnabled = false
        }

        activity?.onBackPressedDispatcher?.addCallback(this) {
            // When goBack is false, this callback stays enabled and returns early, so back presses
            // are used up and nothing happens.
            if (!args.goBack) {
                return@addCallback
            }
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                // Bubble the back action if we cannot go back within this web view.
                isEnabled = false
                activity?.onBackPressed()
            }
        }

        return root
    }

    private fun initializeWebView(rootView: View) {
        webView = rootView.findViewById(R.id.web_common)
        webView?.let {
            it.settings.javaScriptEnabled = true
            it.settings.setSupportZoom(true)
            it.settings.setSupportMultipleWindows(true)
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true
            it.settings.domStorageEnabled = true

            // These stores are global to the app process, so opening this screen clears web
            // storage and cookies for every WebView. Each visit starts with no saved session.
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            it.clearCache(true)
            it.clearFormData()
            it.clearHistory()
            it.clearSslPreferences()
        }

        var myWebViewClient: MyClient? = null
        val myWebChromeClient = CustomWebChromeClient()

        if (activity != null) {
            myWebViewClient = MyClient()
        }

        val swipeLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        webView?.webChromeClient = myWebChromeClient
        webView?.webViewClient = myWebViewClient!!

        // The swipe layout is handed to the web client so the client can hold the refresh spinner.
        myWebViewClient!!.setRefresher(swipeLayout)
        swipeLayout.setOnRefreshListener {
            webView?.reload()
            // A pull starts a reload and keeps the spinner showing.
            swipeLayout.isRefreshing = true
        }

        rootView.findViewById<RelativeLayout>(R.id.footer_layout).let {
            // The back, refresh and forward buttons below are only visible when args.footer is
            // true.
            it.visibility = if (args.footer) View.VISIBLE else View.GONE
        }

        rootView.findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            webView?.goBack()
        }

        rootView.findViewById<ImageButton>(R.id.refresh_btn).setOnClickListener {
            webView?.reload()
        }

        rootView.findViewById<ImageButton>(R.id.forward_btn).setOnClickListener {
            webView?.goForward()
        }
    }

    fun moveToHome() {
        val action =
                CustomWebViewFragmentDirections.actionWebviewToHomeFragment()
        findNavController().navigate(action)
        // After navigating home, this fragment is also removed from the parent fragment manager.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Parses the URI as an intent URI and keeps only the flags in ALLOWED_INTENT_FLAGS. It adds
     * BROWSABLE and clears any explicit component on both the intent and its selector, so only
     * activities with a matching browsable filter can receive it. If one resolves, it starts that
     * activity, removes this fragment and returns true. Otherwise it returns false and starts
     * nothing.
     */
    fun openSanitizedScheme(uri: Uri?): Boolean {
        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
        intent.flags = intent.flags and ALLOWED_INTENT_FLAGS
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector?.let {
            it.addCategory(Intent.CATEGORY_BROWSABLE)
            it.component = null
        }
        if (activity?.let { intent.resolveActivity(it.packageManager) } != null) {
            startActivity(intent)
            parentFragmentManager.beginTransaction().remove(this).commit()
            return true
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // With a held login URL, the up button opens that URL outside the app instead of doing the
        // normal up handling, unless nothing can open it.
        if (item.itemId == android.R.id.home && holdLoginUrl != "") {
            if (openSanitizedScheme(Uri.parse(holdLoginUrl))) return true
        }

        return super.onOptionsItemSelected(item)
    }

    inner class MyClient() : CustomWebClient(AppCompatActivity()) {
        /**
         * Returning true stops the WebView from loading the link. Only the three app schemes are
         * handled here, and any other scheme returns false so the page loads as usual.
         */
        override fun handleOverrideUrlLoading(view: WebView?, uri: Uri?): Boolean {

            var isOpenLifecycle = false
            uri?.let {
                if (it.scheme == "jp.telbevo.fun" || it.scheme == "jp.co.telbevo.fun" || it.scheme == "telbevo") {

                    // A close_webview link opened from my page finishes the whole activity. From
                    // anywhere else it navigates home instead.
                    if (args.fromMyPage && it.authority == "close_webview") {
                        this@CustomWebViewFragment.activity?.finish()
                        isOpenLifecycle = true
                    } else if (it.authority == "close_webview") {
                        moveToHome()
                        isOpenLifecycle = true
                    } else if (it.authority == "open_login-register") {
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        intent.data = uri
                        startActivity(intent)
                        this@CustomWebViewFragment.activity?.finish()
                        isOpenLifecycle = true
                    } else if(it.authority == "login" && holdLoginUrl == "") {
                        holdLoginUrl = it.toString()
                        isOpenLifecycle = true
                    } else{
                        // Any other authority on these schemes goes to an outside app. If nothing
                        // resolves, the result is false and the WebView loads the link itself.
                        isOpenLifecycle = openSanitizedScheme(it)
                    }
                }
            }
            return isOpenLifecycle
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.run {
                // set header
                if (args.title.isNotEmpty()) {
                    centeringHeaderSet(args.title, true, true)
                } else {
                    // title
                    title?.let { centeringHeaderSet(it, true, true) }
                }
            }
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val fileName = request?.url?.lastPathSegment
            // Favicon requests get a response with no data, so nothing is fetched for them. Every
            // other request goes to the superclass.
            return if (fileName == "favicon.ico") {
                WebResourceResponse("image/png", null, null)
            } else {
                super.shouldInterceptRequest(view, request)
            }
        }
    }

    companion object {
        // Mask of intent flags kept from an external scheme URI
        const val ALLOWED_INTENT_FLAGS = 0x3c083810
    }
}
