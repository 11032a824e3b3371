/*
 * Each test drives the app from a new guest's Home to the notice screens against the stub server.
 * It taps by visible text through AppHost and waits until the nav controller's destination, the
 * texts on screen and the requests the server has recorded all match. Each assertion message joins
 * the destination, the screen texts, the dialog texts and the last six requests, so a failure
 * shows where the flow stopped. The second test runs in a fixed order: the list, a notice, back to
 * the list, then the feature notice.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import android.view.View
import androidx.appcompat.widget.SearchView
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.dialogTexts
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.homeOfNewGuest
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.nav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notices: the one on Home opens its page; My page opens the list, a notice from it and a feature notice's feature. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : ServerTest() {

    @Test
    fun homeNoticeOpensItsPage() {
        val main = homeOfNewGuest()
        AppHost.tap(main, "アプリをリニューアルしました")
        // The wait checks the destination and the body text together, because the detail fragment
        // can be current before its text has loaded; the leading "" turns the nullable destination
        // into a String so that + can join the rest.
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { nav(main).currentDestination?.id == R.id.notificationsDetailFragment && AppHost.texts(main).any { "アプリをリニューアルしました。" in it } })
        // The detail's content comes from a separate request, which the stub records as "GET
        // /info-page".
        assertTrue("GET /info-page" in server.requests())
    }

    @Test
    fun myPageOpensTheNoticeListAndANotice() {
        val main = homeOfNewGuest()
        main.findViewById<View>(R.id.navigation_my_page_group).performClick()
        AppHost.waitFor { nav(main).currentDestination?.id == R.id.myPageFragment }
        // On My page, this row is the tappable area that leads to the notice list.
        main.findViewById<View>(R.id.notifications_background).performClick()
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { AppHost.texts(main).containsAll(listOf("アプリをリニューアルしました", "春のおすすめ特集を公開しました", "メンテナンスのお知らせ")) })
        // The list request is distinct from the single-notice request checked in the first test.
        assertTrue("GET /info-page/list" in server.requests())
        AppHost.tap(main, "アプリをリニューアルしました")
        // The notice's text reads as plain text.
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { "いつもご利用ありがとうございます。アプリをリニューアルしました。" in AppHost.texts(main) })
        // A feature notice opens its special feature.
        nav(main).popBackStack()
        AppHost.waitFor { "春のおすすめ特集を公開しました" in AppHost.texts(main) }
        AppHost.tap(main, "春のおすすめ特集を公開しました")
        // A feature notice passes only when the special-feature destination is current and one of
        // its titles is shown.
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(6), AppHost.waitFor { nav(main).currentDestination?.id == R.id.specialFeatureFragment && "ふたりの食卓" in AppHost.texts(main) })
    }
}
