package com.telbevo.pubnxtapp.features.mypage.view

import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My page from the bottom tab: the coin total from the server, the login row, and the blocked coin purchase. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest : ServerTest() {

    @Test
    fun myPageShowsCoinsAndBlocksNewPurchase() {
        val main = AppHost.startAsGuest()
        main.findViewById<View>(R.id.navigation_my_page_group).performClick()
        AppHost.waitFor { main.findViewById<View>(R.id.possessed_coins_value_text) != null && "GET /user/coin/total" in server.requests() }
        AppHost.waitFor { AppHost.texts(main).contains("所持コイン") }

        val texts = AppHost.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("所持コイン", "有償コイン", "無償コイン", "コイン履歴", "設定", "利用規約・その他")))
        assertEquals("0", AppHost.texts(main.findViewById(R.id.possessed_coins_value_text)).single())
        // A guest is not logged in: the account row leads to login and carries the brand dot.
        assertTrue(AppHost.composeTexts(main).toString(), AppHost.composeTexts(main).containsAll(listOf("アカウント情報", "●")))

        main.findViewById<View>(R.id.buy_coin_button).performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppHost.texts(dialog.window!!.decorView).contains(main.getString(R.string.new_coin_purchase_not_allowed)))
        dialog.findViewById<View>(R.id.ok_button).performClick()
        assertFalse(dialog.isShowing)
    }
}
