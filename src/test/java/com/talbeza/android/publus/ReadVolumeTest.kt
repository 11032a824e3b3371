/*
 * Checks that a guest who taps "read" or "sample" on a volume that needs a login gets the block
 * message at the read check, and that no license or EPUB request follows.
 */
package com.talbeza.android.publus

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

/** A volume and its sample tapped by a guest: the content needs a login, so the read-check refuses and the app shows its block. */
@RunWith(RobolectricTestRunner::class)
class ReadVolumeTest : ServerTest() {

    @Test
    fun aGuestsVolumeAndSampleStopAtTheReadCheckThatRequiresLogin() {
        val main = TitlePageHost.openTitle("ふたりの食卓", "ふたりの食卓 第1巻")
        val blocked = "現在、新規のご購入はご利用いただけません。"
        // Both buttons go through the same read check. Each round closes the block so the next
        // round's wait sees a new one.
        for (button in listOf("読む", "試し読み")) {
            // Requests are counted from here, so each button is judged only by what its own tap
            // sends.
            val before = server.requests().size
            AppHost.tap(main, button)
            assertTrue(button + AppHost.dialogTexts() + server.requests().drop(before), AppHost.waitFor { AppHost.dialogTexts().any { blocked in it } })
            val sent = server.requests().drop(before)
            assertTrue(sent.toString(), "GET /viewer/volume/read-check" in sent)
            // Nothing from the content delivery service and no EPUB download may follow a refused
            // read check.
            assertEquals(emptyList<String>(), sent.filter { it.contains("/fun-deliv/") || it.startsWith("GET /epub/") })
            AppHost.shownDialog(blocked).findViewById<View>(R.id.ok_button).performClick()
        }
    }
}
