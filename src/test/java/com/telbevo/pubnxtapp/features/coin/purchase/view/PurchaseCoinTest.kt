/*
 * Exercises the coin purchase screen, reached through My page's action once My page has loaded. It
 * covers the listed packs and prices, the note's link to the terms, the first-visit tutorial, and
 * the unpaid and paid billing answers. openCoinScreen and showCoinScreen wait until the first
 * pack's price shows, and buyTheFirstPack taps buy and hands back a lambda over the requests sent
 * since. BillingClient.testPurchase is static state that a test may set so the store answers with
 * a purchase.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.view

import android.view.View
import android.widget.ImageView
import androidx.navigation.Navigation
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.talbeza.android.publus.ReadingPaths
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.common.enums.TutorialType
import com.telbevo.pubnxtapp.features.mypage.view.MyPageFragmentDirections
import com.telbevo.pubnxtapp.features.tos.view.DetailActivity
import com.telbevo.pubnxtapp.features.tutorial.view.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coin purchase screen and its tutorial, tried behind My page's block: the test takes My page's own action to it, as
 * the buy-coin row would. The packs come from the payment server's list with the store's prices; the store answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseCoinTest : ServerTest() {

    @After
    fun unpaidAgain() {
        // Cleared after every test so that a paid answer set by one test never reaches the next,
        // which expects packs to be left unpaid.
        BillingClient.testPurchase = null
    }

    /** A guest's coin screen, opened by My page's action, once its packs are listed. */
    private fun openCoinScreen(): MainActivity {
        val main = AppHost.startAsGuest()
        main.findViewById<View>(R.id.navigation_my_page_group).performClick()
        // The buy-coin row is only awaited, never tapped; it marks My page as loaded before the
        // direct navigation.
        AppHost.waitFor { main.findViewById<View>(R.id.buy_coin_button) != null }
        showCoinScreen(main)
        return main
    }

    private fun showCoinScreen(main: MainActivity) {
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main)
            .navigate(MyPageFragmentDirections.actionMyPageFragmentToPurchaseCoinFragment())
        // The first pack's price marks the list as loaded; otherwise check throws
        // IllegalStateException carrying the screen's texts.
        check(AppHost.waitFor { AppHost.texts(main).contains("￥120") }) { "no packs: ${AppHost.texts(main)}" }
    }

    /** Taps the buy button of the first pack (100 coins) and returns the requests sent since, once the server's coin check is among them. */
    private fun buyTheFirstPack(main: MainActivity): () -> List<String> {
        val before = server.requests().size
        // The lambda re-reads the server on each call and drops the requests counted before the
        // tap, so later calls also see later requests.
        val sent = { server.requests().drop(before) }
        main.findViewById<View>(R.id.purchase_button).performClick()
        assertTrue(AppHost.waitFor { "GET /purchase/coin/check" in sent() })
        return sent
    }

    @Test
    fun coinScreenListsThePacksWithTheStorePricesAndTheUsersCoins() {
        val main = openCoinScreen()

        val texts = AppHost.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("コイン購入", "所持コイン", "100", "￥120", "300", "￥360")))
        assertEquals("0", AppHost.texts(main.findViewById(R.id.possessed_coins_value_text)).single())
        ReadingPaths.tap(main.findViewById(R.id.purchase_attention_note_text_view), 0.1f)
        val detail = AppHost.waitForStart(main, DetailActivity::class.java)!!.intent
        // The -1 default makes a missing tos_page_number extra fail the comparison.
        assertEquals(2, detail.getIntExtra("tos_page_number", -1))
    }

    @Test
    fun theFirstVisitOpensTheCoinTutorialUntilItIsSeen() {
        val main = openCoinScreen()
        val asked = AppHost.waitForStart(main, TutorialActivity::class.java)!!.intent
        assertEquals(TutorialType.COIN.value, asked.getIntExtra("tutorial_type", 0))

        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, asked).setup().get()
        val page = tutorial.findViewById<ImageView>(R.id.tutorial_image)
        // constantState compares which drawable resource is shown rather than object identity:
        // coin_tutorial_0 first, coin_tutorial_1 after one click, and the second click finishes
        // the activity.
        assertEquals(tutorial.getDrawable(R.drawable.coin_tutorial_0)!!.constantState, page.drawable.constantState)
        page.performClick()
        assertEquals(tutorial.getDrawable(R.drawable.coin_tutorial_1)!!.constantState, page.drawable.constantState)
        page.performClick()
        assertTrue(tutorial.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        showCoinScreen(main)
        // The sequence drains the queue of started activities until it returns null; none of them
        // may be the tutorial, so the tutorial shows only once.
        val startedSince = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
        assertTrue(startedSince.none { it.component?.className == TutorialActivity::class.java.name })
    }

    @Test
    fun aPackTheStoreLeavesUnpaidChangesNothingAndCanBeTriedAgain() {
        val main = openCoinScreen()

        val sent = buyTheFirstPack(main)

        // Once the store answers unpaid, the flow is over and a tap checks again.
        assertTrue(AppHost.waitFor {
            // The tap sits inside the polled condition, so it repeats on each poll until two coin
            // checks have followed the first tap.
            main.findViewById<View>(R.id.purchase_button).performClick()
            sent().count { it == "GET /purchase/coin/check" } >= 2
        })
        // The unpaid answer must reach neither the payment server nor a dialog, and the balance
        // must stay 0.
        assertTrue(sent().none { it.contains("/payment/verify") })
        assertEquals(emptyList<List<String>>(), AppHost.dialogTexts())
        assertEquals("0", AppHost.texts(main.findViewById(R.id.possessed_coins_value_text)).single())
    }

    @Test
    fun aPaidPackIsVerifiedByThePaymentServerAndReachesTheBalance() {
        // Every launched product is answered with a purchase whose JSON echoes that product's ID,
        // with token-1 as its token.
        BillingClient.testPurchase = { product ->
            Purchase("""{"orderId":"GPA.0001","productId":"${product.productId}","purchaseToken":"token-1"}""", "signature", "token-1")
        }
        val main = openCoinScreen()

        val sent = buyTheFirstPack(main)

        assertTrue(AppHost.waitFor { AppHost.texts(main.findViewById(R.id.possessed_coins_value_text)) == listOf("100") })
        // This is asserted without its own wait, so the verify request must already be sent once
        // the balance reads 100; the first pack is 100 coins, so paid coins read 100 too.
        assertTrue(sent().contains("POST /v1/android/payment/verify"))
        assertEquals("100", AppHost.texts(main.findViewById(R.id.paid_coins_value_text)).single())
    }
}
