/*
 * Shows one terms-of-service page in a WebView inside a fragment. onCreateView uses the navigation
 * argument as an index into two parallel string arrays to pick the page title and path.
 * initializeWebView then configures the WebView, loads the page with an auth header and an
 * optional user ID, and wires the pull-to-refresh and navigation buttons. The system back button
 * first walks back through WebView history and leaves the screen only when there is none. MyClient
 * intercepts URL loads so that the page can close the hosting activity.
 */
package com.telbevo.pubnxtapp.features.tos.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.common.const_.HttpParameterValueGetter
import com.telbevo.pubnxtapp.databinding.FragmentTosDetailBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.tos.viewmodel.DetailViewModel
import com.telbevo.pubnxtapp.webView.CustomWebChromeClient
import com.telbevo.pubnxtapp.webView.CustomWebClient

class DetailFragment : Fragment() {
    private lateinit var _binding: FragmentTosDetailBinding
    private val detailViewModel: DetailViewModel by viewModels()
    private val args: DetailFragmentArgs by navArgs()

    var webView: WebView? = null

    companion object

    /**
     * Holds the headers sent with the initial load; initializeWebView fills it and the map is
     * reused, so a second call overwrites the same key.
     */
    private val extraHeaders: MutableMap<String, String> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTosDetailBinding.inflate(inflater)

        val titles = resources.getStringArray(R.array.tos_titles)
        val urls = resources.getStringArray(R.array.tos_urls)

        // args.goToUrl indexes both arrays, so they must be the same length and in the same order,
        // and an out-of-range value throws.
        val title = titles[args.goToUrl]
        val mUrl = "https://www.publisher.example/" + urls[args.goToUrl]
        // Only the privacy-policy page gets an anchor appended, matched by comparing the title
        // text; every other page gets an empty suffix.
        val mAnchor =
            if (title == getString(R.string.my_page_privacy_policy2)) getString(R.string.my_page_url_privacy_anchor) else ""
        initializeWebView(_binding.root, mUrl, mAnchor)
        centeringHeaderSet(title, true, true)
        // The callback is tied to the fragment lifecycle. When history is empty it disables itself
        // before calling onBackPressed, so the dispatcher falls through to the next handler
        // instead of looping back here.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the WebView cache, including files on disk, when the fragment is destroyed.
        webView?.clearCache(true)
    }

    private fun initializeWebView(rootView: View, mUrl: String, mAnchor: String = "") {
        val extra = detailViewModel.funAuthKey

        webView = rootView.findViewById(R.id.web_common)
        webView?.apply {
            with(settings) {
                javaScriptEnabled = true
                setSupportZoom(true)
                setSupportMultipleWindows(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }
            val hpvg = HttpParameterValueGetter()
            extraHeaders["X-BL-AUTH"] = Const.getAuthKey(hpvg.authToken)
            // With no user ID, the query holds only the from parameter followed by the anchor;
            // otherwise fun_user_id is inserted between them.
            if (extra.isNullOrBlank()) {
                loadUrl("$mUrl?from=booklivefun$mAnchor", extraHeaders)
            } else {
                loadUrl("$mUrl?from=booklivefun&fun_user_id=$extra$mAnchor", extraHeaders)
            }

            val client = if (activity != null) {
                MyClient()
            } else null
            val refresher = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)

            webViewClient = client!!
            webChromeClient = CustomWebChromeClient()
            client.setRefresher(refresher)

            refresher.setOnRefreshListener {
                webView?.reload()
                refresher.isRefreshing = true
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
    }
    inner class MyClient : CustomWebClient(AppCompatActivity()) {
        // A link to the "close_webview" authority closes the hosting activity.
        override fun handleOverrideUrlLoading(view: WebView?, uri: Uri?): Boolean {
            var isAppOverrideUrl = false
            if (uri?.authority.equals("close_webview")) {
                isAppOverrideUrl = true
                this@DetailFragment.activity?.finish()
            }
            return isAppOverrideUrl
        }
    }
}
