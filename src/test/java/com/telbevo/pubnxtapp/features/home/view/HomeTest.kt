package com.telbevo.pubnxtapp.features.home.view

import android.view.View
import androidx.navigation.Navigation
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Home: carousel, content cassettes, the notice line and the mission dialog, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : ServerTest() {

    companion object {
        fun dialogTexts() = ShadowDialog.getLatestDialog()?.let { AppHost.texts(it.window!!.decorView) } ?: emptyList()

        /**
         * Waits as AppHost.waitFor does, up to four times as long: a call the client still holds from an earlier test's
         * server can hold a request until its read timeout.
         */
        fun waitLong(done: () -> Boolean) = (1..4).any { AppHost.waitFor(done) }

        fun nav(main: MainActivity) = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main)

        /** Turns Home's carousel on by [steps] banners and taps the banner shown. */
        fun tapBanner(main: MainActivity, steps: Int) {
            val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
            pager.setCurrentItem(pager.currentItem + steps, false)
            val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
            AppHost.waitFor { list.findViewHolderForAdapterPosition(pager.currentItem) != null }
            list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<View>(R.id.banner_image_view).performClick()
        }

        /** Starts as a new guest and waits for Home's cassettes and the mission dialog the server asks for, then closes it. */
        fun homeOfNewGuest(): MainActivity {
            val main = AppHost.startAsGuest()
            val ready = {
                "いま読める無料連載" in AppHost.texts(main) && nav(main).currentDestination?.id == R.id.missionDialogFragment &&
                    ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_button)?.hasOnClickListeners() == true
            }
            waitLong(ready)
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_button)?.performClick()
            AppHost.waitFor { nav(main).currentDestination?.id == R.id.homeFragment }
            return main
        }
    }

    @Test
    fun homeShowsItsCassettesNoticeCarouselAndMission() {
        val main = AppHost.startAsGuest()
        val ready = { "完結作品" in AppHost.texts(main) && nav(main).currentDestination?.id == R.id.missionDialogFragment }
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), waitLong(ready))
        val shown = AppHost.texts(main)
        // Two cassettes with their titles, and the first notice of /info-page/home.
        assertTrue(shown.containsAll(listOf("いま読める無料連載", "話題の作品", "星降る街の魔法屋", "となりの席の相棒", "アプリをリニューアルしました")))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.carousel_view_pager).visibility)
        val asked = server.requests()
        assertTrue(asked.containsAll(listOf("GET /fun-user", "GET /info-page/home", "GET /home-formation", "GET /mission/status")))
        // The server's mission status asks for the dialog; it lists the missions.
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { dialogTexts().containsAll(listOf("作品を1話読む", "作品を3話読む", "ミッションに参加する")) })
    }
}
