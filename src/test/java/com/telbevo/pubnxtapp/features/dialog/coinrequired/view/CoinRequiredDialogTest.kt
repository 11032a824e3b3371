package com.telbevo.pubnxtapp.features.dialog.coinrequired.view

import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.features.TitlePageHost
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseModel
import com.telbevo.pubnxtapp.features.dialog.purchasecontent.view.PurchaseContentDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.googleplay.billing.manager.BillingManager
import com.telbevo.pubnxtapp.features.purchase.model.PurchasableStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequiredCoinModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The coin-required dialog, tried behind PurchaseRepository's refusal: with the purchase dialog open on a title's paid
 * story (40 coins), the test hands it the result a guest's purchase would carry, NOT_ENOUGH_COIN with 40 coins short.
 */
@RunWith(RobolectricTestRunner::class)
class CoinRequiredDialogTest : ServerTest() {

    @Test
    fun tooFewCoinsShowTheCoinsNeededAndHeldAndItsBuyButtonAsksTheStore() {
        val main = TitlePageHost.openTitle("星降る街の魔法屋", "第4話 星のかけら")
        val titlePage = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment!!
        val story = StoryPurchaseModel("W0001", "1", "4", 40, "", "第4話 星のかけら", 0, null, true)
        val purchase = PurchaseContentDialog.getInstance()
        purchase.openDialog(titlePage, main, titlePage.viewLifecycleOwner, PurchasableStoryModel("W0001", story))

        purchase.onRequiredCoin(PurchaseResultModel("NOT_ENOUGH_COIN", null, null, RequiredCoinModel(40)))

        assertTrue(AppHost.waitFor { "GET /purchase/not-enough-coin" in server.requests() && "￥360" in AppHost.dialogTexts().flatten() })
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.required_coin_value_text) != null }
        val shown = { id: Int -> AppHost.texts(dialog.findViewById(id)).single() }
        assertEquals(listOf("40", "40", "0"), listOf(shown(R.id.content_price_value_text), shown(R.id.required_coin_value_text), shown(R.id.possessed_coins_value_text)))
        assertEquals("300", shown(R.id.pickup_coin_value_text))

        // After the server's coin check the store's flow is launched (which empties the activity's intent); the store
        // answers unpaid, and the dialog stays until the user closes it.
        dialog.findViewById<View>(R.id.pickup_coin_purchase_button).performClick()
        assertTrue(AppHost.waitFor { "GET /purchase/coin/check" in server.requests() && main.intent.component == null && !BillingManager.isLaunchBillingFlow })
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.close_button).performClick()
        assertFalse(dialog.isShowing)
        // The purchase dialog under it closes as its cancel does, with the loading it showed.
        purchase.closeDialog()
        LoadingProgressBarDialog.getInstance().hide()
    }
}
