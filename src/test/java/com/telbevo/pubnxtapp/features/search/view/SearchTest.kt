/*
 * Each test starts at a new guest's Home and opens search through the toolbar menu, waiting for
 * both the search destination and its SearchView. setQuery with submit false only types, which
 * makes the app request suggestions. With submit true it searches. Clearing the field and moving
 * focus away and back brings up the history. Tag search starts from a genre tag shown on the
 * search screen before anything is typed.
 */
package com.telbevo.pubnxtapp.features.search.view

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

/** Search from Home: suggestions while typing, results, history, a search that finds nothing, tag search. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : ServerTest() {

    /**
     * The menu item is clicked through the activity's shadow, and the wait requires both the
     * destination and the view, since either may come first.
     */
    private fun searchOf(main: com.telbevo.pubnxtapp.MainActivity): SearchView {
        shadowOf(main).clickMenuItem(R.id.action_search)
        AppHost.waitFor { nav(main).currentDestination?.id == R.id.searchFragment && main.findViewById<SearchView>(R.id.search_view) != null }
        return main.findViewById(R.id.search_view)
    }

    @Test
    fun typingSuggestsSubmittingListsAndTheWordIsKept() {
        val main = homeOfNewGuest()
        val search = searchOf(main)
        search.requestFocus()
        // This types without submitting, so only the suggest request and a suggested title can
        // satisfy the wait.
        search.setQuery("星", false)
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { "GET /title/suggest" in server.requests() && "星降る街の魔法屋" in AppHost.texts(main) })
        // Submitting the same word sends the search request, and the results header begins with
        // 検索結果.
        search.setQuery("星", true)
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { "GET /title/search" in server.requests() && AppHost.texts(main).any { it.startsWith("検索結果") } })
        assertTrue("星降る街の魔法屋" in AppHost.texts(main))
        // Tapping the empty field again shows the history, which keeps the word.
        search.setQuery("", false)
        search.clearFocus()
        search.requestFocus()
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { AppHost.texts(main).containsAll(listOf("履歴をすべて削除", "星")) })
    }

    @Test
    fun aWordNothingMatchesShowsNoResult() {
        val main = homeOfNewGuest()
        val search = searchOf(main)
        search.setQuery("該当なしの言葉", true)
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { "該当する作品がありません" in AppHost.texts(main) })
        // When nothing matches, the header shows a count of 0 as well as the empty-result message.
        assertTrue("検索結果 0件" in AppHost.texts(main))
    }

    @Test
    fun aGenreTagListsItsTitles() {
        val main = homeOfNewGuest()
        searchOf(main)
        // The genre tags are already listed when the search screen opens, before any word is
        // typed.
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { "ファンタジー" in AppHost.texts(main) })
        AppHost.tap(main, "ファンタジー")
        assertTrue("" + nav(main).currentDestination + AppHost.texts(main) + dialogTexts() + server.requests().takeLast(6), AppHost.waitFor { "GET /title/tag-search" in server.requests() && AppHost.texts(main).any { it.startsWith("検索結果") } })
        assertTrue(AppHost.texts(main).containsAll(listOf("ふたりの食卓", "北の灯台守")))
    }
}
