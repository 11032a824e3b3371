/*
 * Both tests open a title page through TitlePageHost and tap a paid item, then expect the app's
 * dialog saying new purchases are not allowed. Each test counts the server's requests before the
 * tap, so only the requests the tap caused are examined. A paid story still asks the server's read
 * check but sends no purchase. A volume's buy button shows the block without sending any purchase
 * or price request.
 */
package com.telbevo.pubnxtapp.features.purchase

import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.TitlePageHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A paid story tapped on its title page: the app checks it with the server and shows its own purchase block. */
@RunWith(RobolectricTestRunner::class)
class PurchaseBlockedTest : ServerTest() {
    /**
     * This is the sentence both dialogs must contain.
     */
    private val blocked = "現在、新規のご購入はご利用いただけません。"

    /** Taps OK on the block message, as the user does. */
    private fun closeBlockMessage() =
        AppHost.shownDialog(blocked).findViewById<View>(R.id.ok_button).performClick()

    @Test
    fun aPaidStoryShowsThatNewPurchasesAreNotAllowed() {
        val main = TitlePageHost.openTitle("星降る街の魔法屋", "第4話 星のかけら")
        // The count before the tap lets drop keep only the requests the tap caused.
        val before = server.requests().size

        AppHost.tap(main, "第4話 星のかけら")

        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { blocked in it } })
        val sent = server.requests().drop(before)
        // The story is checked with the server before the block appears, and nothing under
        // /purchase is posted.
        assertTrue(sent.contains("GET /viewer/wa/read-check"))
        assertEquals(emptyList<String>(), sent.filter { it.startsWith("POST /purchase") })
        closeBlockMessage()
    }

    @Test
    fun aVolumesBuyButtonShowsTheSameBlockWithoutAskingTheServer() {
        val main = TitlePageHost.openTitle("北の灯台守", "北の灯台守 上巻")
        val before = server.requests().size

        AppHost.tap(main, "購入する")

        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { blocked in it } })
        // Any request whose path contains /purchase or /price fails this check, so the volume's
        // block must come from the app alone.
        assertEquals(emptyList<String>(), server.requests().drop(before).filter { it.contains("/purchase") || it.contains("/price") })
        closeBlockMessage()
    }
}
