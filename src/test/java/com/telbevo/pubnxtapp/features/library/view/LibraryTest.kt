/*
 * Tests the library's four tabs for the seed member, plus one guest case.
 * libraryOfAMemberWhoReadAndFavourited builds the shared state: it logs in behind MemberHost,
 * reads one story in the viewer, favourites the title and opens the library, checking that the
 * server saw each step. tab selects a tab and waits for the page of the given fragment type.
 * expect waits on a condition and reports where the app ended up if it fails. opensTheTitlePage is
 * the common end of tapping a listed title.
 */
package com.telbevo.pubnxtapp.features.library.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talbeza.android.publus.EpubViewerActivity
import com.talbeza.android.publus.ReadingPaths
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.MobileNavigationDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.features.login.view.MemberHost
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.homeOfNewGuest
import com.telbevo.pubnxtapp.features.home.view.HomeTest.Companion.nav
import com.telbevo.pubnxtapp.features.library.favorite.view.FavoriteFragment
import com.telbevo.pubnxtapp.features.library.readinghistory.view.ReadingHistoryFragment
import com.telbevo.pubnxtapp.features.library.story.view.MyStoryFragment
import com.telbevo.pubnxtapp.features.library.volume.view.MyVolumeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The library behind its blocked Bookshelf tab: each try begins where the tab would have led, through the graph's
 * global action. Its user is the seed member, who owns stories and volumes, behind the login's stop (MemberHost).
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest : ServerTest() {

    /** The member reads the first story of 星降る街の魔法屋 and favourites the title; then the library opens on its history. */
    private fun libraryOfAMemberWhoReadAndFavourited(): MainActivity {
        val main = ReadingPaths.openTitle(MemberHost.startBehindTheStop(server), "W0001")
        // The viewer is built from the intent that the story row's tap yields, and it is torn down
        // once the server has the reading record, before the favourite tap on main.
        val viewer = Robolectric.buildActivity(EpubViewerActivity::class.java, ReadingPaths.tapStoryRow(main, 0)).setup()
        check(AppHost.waitFor { "POST /user/view/wa" in server.requests() }) { "the reader recorded no reading" }
        viewer.pause().stop().destroy()
        // The favourite item is awaited until enabled; the click then goes through the activity's
        // menu shadow rather than through a view.
        AppHost.waitFor { main.findViewById<View>(R.id.favorite_btn)?.isEnabled == true }
        shadowOf(main).clickMenuItem(R.id.favorite_btn)
        check(AppHost.waitFor { "POST /user/favorite" in server.requests() }) { "the favourite was not sent" }
        nav(main).navigate(MobileNavigationDirections.actionNavigationGoToBookShelf())
        return main
    }

    /** Selects the library's tab at [position] and returns its page's view once shown. */
    private inline fun <reified F : Fragment> tab(main: MainActivity, position: Int): View {
        AppHost.waitFor { main.findViewById<TabLayout>(R.id.top_tablayout) != null }
        main.findViewById<TabLayout>(R.id.top_tablayout).getTabAt(position)!!.select()
        // single() requires exactly one child fragment in the nav host, the library; the tab pages
        // are the library's own children.
        val library = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments.single()
        var page: View? = null
        // page is assigned inside the polled lambda, so it holds the last lookup, which is
        // non-null whenever the wait succeeded; the !! below fails if it never did.
        AppHost.waitFor { page = library.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view; page != null }
        return page!!
    }

    private fun shows(page: View, vararg texts: String) = AppHost.texts(page).containsAll(texts.toList())

    /** Asserts that [done] comes to hold, telling what the screen showed if it does not. */
    private fun expect(main: MainActivity, done: () -> Boolean) {
        val ok = AppHost.waitFor(done)
        // The failure message adds the nav destination and the last 8 requests to the screen
        // texts.
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + server.requests().takeLast(8), ok)
    }

    /**
     * Both the destination and a title-detail request are needed; the request check covers the
     * whole test's history, not only the requests after the tap.
     */
    private fun opensTheTitlePage(main: MainActivity) =
        nav(main).currentDestination?.id == R.id.titleInformationFragment && "GET /title/detail" in server.requests()

    @Test
    fun readingHistoryListsTheReadTitleWithTheFreePassesAndOpensItsPage() {
        val main = libraryOfAMemberWhoReadAndFavourited()
        val page = tab<ReadingHistoryFragment>(main, 0)
        // The pass line, countdown included, must match exactly.
        expect(main) { shows(page, "星降る街の魔法屋", "無料パス 3/3（次の回復まで 00:00）") }
        assertTrue("GET /user/view/list" in server.requests())
        AppHost.tap(page, "星降る街の魔法屋")
        expect(main) { opensTheTitlePage(main) }
    }

    @Test
    fun deletingAHistoryItemEmptiesTheHistory() {
        val main = libraryOfAMemberWhoReadAndFavourited()
        val page = tab<ReadingHistoryFragment>(main, 0)
        expect(main) { shows(page, "星降る街の魔法屋") }
        // The edit button is looked up across the whole activity, not the page; each row's check
        // toggle appears only afterwards, so the first toggle is awaited before the click.
        AppHost.tap(main, "編集")
        val list = page.findViewById<RecyclerView>(R.id.list)
        AppHost.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.checkToggle)?.isShown == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkToggle).performClick()
        AppHost.tap(page, "削除する")
        // Success needs both the delete request and the empty-history message, since the only
        // history item was removed.
        expect(main) { "DELETE /user/view/list" in server.requests() && "閲覧履歴はありません。" in AppHost.texts(page) }
    }

    @Test
    fun favouritesListTheFavouritedTitleWithTheFreePassesAndOpenItsPage() {
        val main = libraryOfAMemberWhoReadAndFavourited()
        val page = tab<FavoriteFragment>(main, 1)
        expect(main) { shows(page, "星降る街の魔法屋", "無料パス 3/3（次の回復まで 00:00）") }
        assertTrue("GET /user/favorite/list" in server.requests())
        AppHost.tap(page, "星降る街の魔法屋")
        expect(main) { opensTheTitlePage(main) }
    }

    @Test
    fun removingAFavouriteLeavesTheFavouritesEmptyOnReturn() {
        val main = libraryOfAMemberWhoReadAndFavourited()
        val page = tab<FavoriteFragment>(main, 1)
        expect(main) { shows(page, "星降る街の魔法屋") }
        // Counting first means the favourite request sent during setup cannot satisfy the wait.
        val before = server.requests().size
        page.findViewById<View>(R.id.favorite_icon_layout).performClick()
        expect(main) { "POST /user/favorite" in server.requests().drop(before) }
        // Leaving the tab asks for the list again.
        tab<ReadingHistoryFragment>(main, 0)
        val again = tab<FavoriteFragment>(main, 1)
        expect(main) { shows(again, "お気に入りに登録された作品はありません。") }
    }

    @Test
    fun myStoriesListTheStoriesTheMemberOwnsAndOpenTheirPage() {
        val main = libraryOfAMemberWhoReadAndFavourited()
        val page = tab<MyStoryFragment>(main, 2)
        expect(main) { shows(page, "星降る街の魔法屋", "鉄の狼") }
        assertTrue("GET /user/wa" in server.requests())
        AppHost.tap(page, "鉄の狼")
        expect(main) { opensTheTitlePage(main) }
    }

    @Test
    fun myVolumesListTheVolumesTheMemberOwnsAndOpenTheirPage() {
        val main = libraryOfAMemberWhoReadAndFavourited()
        val page = tab<MyVolumeFragment>(main, 3)
        expect(main) { shows(page, "北の灯台守", "鉄の狼") }
        // Both a POST and a GET to /user/volume must have been sent by the time the list shows.
        assertTrue(server.requests().containsAll(listOf("POST /user/volume", "GET /user/volume")))
        AppHost.tap(page, "北の灯台守")
        expect(main) { opensTheTitlePage(main) }
    }

    @Test
    fun myVolumesAskAGuestToLogIn() {
        // Uses Home's new-guest setup instead of the member's, so the volumes tab shows its login
        // prompt, whose button must lead to the login destination.
        val main = homeOfNewGuest()
        nav(main).navigate(MobileNavigationDirections.actionNavigationGoToBookShelf())
        val page = tab<MyVolumeFragment>(main, 3)
        expect(main) { shows(page, "ログインすると購入した巻を確認できます。") }
        AppHost.tap(page, "ログイン")
        expect(main) { nav(main).currentDestination?.id == R.id.loginFragment }
    }
}
