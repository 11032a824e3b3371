/*
 * The test opens a title's story tab through TitlePageHost and taps the offer-wall banner.
 * Robolectric only records the activities an activity starts, so the test builds OfferWallActivity
 * by hand from the intent that MainActivity started. It checks the first URL the WebView loaded.
 * Then it calls the WebView's client directly with made-up requests, to see which links the client
 * takes over (true) and which it leaves to the WebView (false).
 */
package com.telbevo.pubnxtapp.features.offerwall.view

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.TitlePageHost
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offer-wall banner of a title's story tab opens the offer wall in a WebView; its links leave or close it. */
@RunWith(RobolectricTestRunner::class)
class OfferWallTest : ServerTest() {
    /**
     * This is a minimal request for shouldOverrideUrlLoading: only the URL varies, and the rest
     * describes a GET in the main frame, made by a user gesture, with no headers and no redirect.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theBannerOpensTheOfferWallForThisUserAndItsCloseLinkFinishesIt() {
        val main = TitlePageHost.openTitle("星降る街の魔法屋", "第1話 流れ星の夜")
        main.findViewById<android.view.View>(R.id.ow_banner_image_view).performClick()

        // Peeking leaves the intent in the shadow's queue, so the next line can still take it.
        assertTrue(AppHost.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val opened = AppHost.nextStarted(main)!!
        assertEquals(OfferWallActivity::class.java.name, opened.component?.className)
        val wall = Robolectric.buildActivity(OfferWallActivity::class.java, opened).setup().get()
        val webView = wall.findViewById<WebView>(R.id.offer_wall_web_view)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://ow.skyflag.jp/ad/p/ow/index?"))
        // The & on both sides make the suid value match whole, so a longer id that only begins
        // with getFunId() would fail.
        assertTrue(url, url.contains("&suid=" + UserInfoRepository().getFunId() + "&"))
        // endsWith requires spram1 to be the last parameter and to carry exactly this value.
        assertTrue(url, url.endsWith("&spram1=manga-details-wa-list"))

        val client = shadowOf(webView).webViewClient
        // A market: link is taken over and passed on as an ACTION_VIEW intent, outside the
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("market://details?id=jp.example.app")))
        assertEquals(Intent.ACTION_VIEW, AppHost.nextStarted(wall)?.action)
        // An https link on the wall's own host with externalBrowser=1 is also sent out as
        // ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://ow.skyflag.jp/ad/p/ow/detail?id=2&externalBrowser=1")))
        assertEquals(Intent.ACTION_VIEW, AppHost.nextStarted(wall)?.action)
        // Without that flag, the same kind of link loads in the WebView, and the activity keeps
        // running.
        assertEquals(false, client.shouldOverrideUrlLoading(webView, request("https://ow.skyflag.jp/ad/p/ow/detail?id=1")))
        assertEquals(false, wall.isFinishing)
        // The close_webview link of the app's own scheme finishes the activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("jp.telbevo.fun://close_webview")))
        assertTrue(wall.isFinishing)
    }
}
