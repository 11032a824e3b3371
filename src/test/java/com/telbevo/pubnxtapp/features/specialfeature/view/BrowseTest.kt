/*
 * Each test starts at a new guest's Home and follows one way into browsing: the carousel's feature
 * banner, a cassette's more link, or the ranking banner. Each test passes only when the nav
 * controller reaches the expected destination, the stub has recorded that screen's request, and
 * its expected titles are shown. Assertion messages carry the destination, the texts and the last
 * six requests. The cassette test reads texts only from the nav host's child fragment and uses
 * waitLong.
 */
package com.telbevo.pubnxtapp.features.specialfeature.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.homeOfNewGuest
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.nav
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.tapBanner
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.waitLong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browse from Home: the feature banner opens its special feature; a cassette's more opens the cassette; the ranking banner opens the ranking. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest : ServerTest() {

    @Test
    fun featureBannerOpensTheSpecialFeature() {
        val main = homeOfNewGuest()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // The carousel fills its pages after Home loads, so the banner image is awaited before the
        // click.
        AppHost.waitFor { pager.findViewById<View>(R.id.banner_image_view) != null }
        pager.findViewById<View>(R.id.banner_image_view).performClick()
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(6), AppHost.waitFor { nav(main).currentDestination?.id == R.id.specialFeatureFragment && "GET /special-feature" in server.requests() && "ふたりの食卓" in AppHost.texts(main) })
    }

    @Test
    fun cassetteMoreOpensTheCassette() {
        val main = homeOfNewGuest()
        AppHost.tap(main, "もっと見る")
        // The host is the activity's nav host fragment, whose child fragments hold the
        // destinations.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // This reads texts from the host's first child fragment only and gives an empty list while
        // that fragment has no view yet.
        val shown = { host.childFragmentManager.fragments.firstOrNull()?.view?.let { AppHost.texts(it) } ?: emptyList() }
        waitLong { "3件" in shown() }
        // The header count "3件" and one listed title must both be shown, and the destination must
        // be the cassette detail.
        assertTrue("" + nav(main).currentDestination + shown() + server.requests().takeLast(6), "3件" in shown() && "星降る街の魔法屋" in shown())
        assertEquals(R.id.contentCassetteDetailFragment, nav(main).currentDestination?.id)
        assertTrue("GET /cassette/title/list" in server.requests())
    }

    @Test
    fun rankingBannerOpensTheRanking() {
        val main = homeOfNewGuest()
        // The third banner of the carousel is the ranking's.
        tapBanner(main, 2)
        // The ranking counts as open only when its destination, its request and two of its titles
        // are all present.
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(6), AppHost.waitFor {
            nav(main).currentDestination?.id == R.id.rankingFragment && "GET /title/ranking" in server.requests() &&
                AppHost.texts(main).containsAll(listOf("鉄の狼", "星降る街の魔法屋"))
        })
    }
}
