/*
 * Drives a guest from My page into the coin history screen, clicking each view only once it
 * exists. It checks that the tab bar holds three labelled tabs in a fixed order. It then selects
 * the second and third tabs and waits until the server has seen all three history requests.
 */
package com.telbevo.pubnxtapp.features.coin.history.view

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coin history from My page: its three tabs, each asking the server for its own history. */
@RunWith(RobolectricTestRunner::class)
class CoinHistoryTest : ServerTest() {

    @Test
    fun coinHistoryShowsItsThreeTabs() {
        val main = AppHost.startAsGuest()
        main.findViewById<View>(R.id.navigation_my_page_group).performClick()
        AppHost.waitFor { main.findViewById<View>(R.id.coin_history_background) != null }
        main.findViewById<View>(R.id.coin_history_background).performClick()
        AppHost.waitFor { main.findViewById<View>(R.id.top_tablayout) != null }

        val tabs = main.findViewById<TabLayout>(R.id.top_tablayout)
        // The labels are read in tab order, so the check fails if the tabs are reordered, even
        // when all three remain.
        assertEquals(listOf("購入コイン", "期間限定コイン", "利用履歴"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        tabs.getTabAt(2)!!.select()
        val histories = listOf("GET /user/coin/paid/history", "GET /user/coin/free/history", "GET /user/coin/consume/history")
        // Tab 0 is never selected here, so its paid-history request has to come without a select
        // call; on failure, the message lists every request the server saw.
        assertTrue(server.requests().toString(), AppHost.waitFor { server.requests().containsAll(histories) })
        assertTrue(AppHost.texts(main).contains("コイン履歴"))
    }
}
