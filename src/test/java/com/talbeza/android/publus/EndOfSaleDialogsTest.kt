/*
 * Tests the paths behind the viewer's "new purchases not allowed" message. Each test reads a free
 * story to its end, taps "read the next story", sees the block message and closes it. It then
 * calls the check fragment's view model directly to bring up the during-charge dialog or the
 * free-pass dialog. Outcomes are checked through the reader that gets started, the state of the
 * dialogs and the server's request log.
 */
package com.talbeza.android.publus

import android.app.Dialog
import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.ServerTest
import jp.fluct.fluctsdk.FluctRewardedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Behind the viewer's end-of-sale message: the during-charge dialog (tried by asking for the story's price)
 * with its purchase, rental and rewarded video, and the free pass (tried by asking for the passes to open it).
 */
@RunWith(RobolectricTestRunner::class)
class EndOfSaleDialogsTest : ServerTest() {
    /**
     * Matched with `in` against each dialog's list of texts, so it must equal one whole shown
     * text.
     */
    private val blocked = "現在、新規のご購入はご利用いただけません。"
    /**
     * The label that identifies the during-charge dialog among the shown dialogs.
     */
    private val video = "動画を見て無料で読む"

    /** Reads the free story at [row] of [titleId] to its end and taps "read the next story", which ends in the block message; returns the after-reading page. */
    private fun nextStoryEndsInTheBlock(titleId: String, row: Int): ColophonActivity {
        val after = ReadingPaths.readToTheEnd(ReadingPaths.startAtTitle(titleId), row)
        AppHost.waitFor { AppHost.texts(after).contains("次の話を読む") }
        after.findViewById<View>(R.id.read_next_button).performClick()
        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { blocked in it } })
        AppHost.shownDialog(blocked).findViewById<View>(R.id.ok_button).performClick()
        return after
    }

    /**
     * The cast fails, and so does the test, if no fragment carries the tag "dummy_fragment".
     */
    private fun checker(after: ColophonActivity) = after.supportFragmentManager.findFragmentByTag("dummy_fragment") as EpubCheckFragment

    /** The try behind the block: the test asks for the story's price, and the during-charge dialog opens with it. */
    private fun openDuringChargeDialog(after: ColophonActivity): Dialog {
        val viewModel = checker(after).viewModel
        viewModel.getPurchaseWaPrice(viewModel.getTitleId(), viewModel.getStoryNo())
        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { video in it } })
        return AppHost.shownDialog(video)
    }

    @Test
    fun theRewardedVideoOfTheDuringChargeDialogLetsTheStoryBeRead() {
        // Row 0 of W0003 leads to story 2, which is the one the rewarded video should open.
        val after = nextStoryEndsInTheBlock("W0003", 0)
        val dialog = openDuringChargeDialog(after)
        assertTrue(AppHost.texts(dialog.window!!.decorView).containsAll(listOf("この作品を購入しますか？", "50コインで購入する", "レンタルする")))

        dialog.findViewById<View>(R.id.rewarded_video_button_background).performClick()

        // `passingOverOthers` skips starts of other screens. Only a reader start carrying story
        // number "2" passes.
        assertEquals("2", ReadingPaths.startedReader(after, passingOverOthers = true)?.getStringExtra("REALM_CONTENT_STORY_NUMBER"))
        assertFalse(dialog.isShowing)
        assertTrue(server.requests().containsAll(listOf("POST /movie-cm/reserve", "POST /movie-cm/complete", "GET /epub/wa/W0003/1/2.epub")))
    }

    @Test
    fun purchaseAndRentalInTheDuringChargeDialogEndInTheBlockMessage() {
        val after = nextStoryEndsInTheBlock("W0003", 0)
        // Only requests made after this point are checked for purchase calls.
        val before = server.requests().size
        // Each round opens a fresh dialog, taps one button, waits for that dialog to close and the
        // block to show again, then closes the block for the next round.
        for (button in listOf(R.id.purchase_button_background, R.id.rental_button_background)) {
            val dialog = openDuringChargeDialog(after)
            dialog.findViewById<View>(button).performClick()
            assertTrue(AppHost.waitFor { !dialog.isShowing && AppHost.dialogTexts().any { blocked in it } })
            AppHost.shownDialog(blocked).findViewById<View>(R.id.ok_button).performClick()
        }
        assertEquals(emptyList<String>(), server.requests().drop(before).filter { it.startsWith("POST /purchase") })
    }

    @Test
    fun aRewardedVideoClosedBeforeItsEndReportsItAndClosesTheDialog() {
        val after = nextStoryEndsInTheBlock("W0003", 0)
        val dialog = openDuringChargeDialog(after)
        val before = server.requests().size
        // Makes the rewarded video report a view that was not watched to the end. The `finally`
        // restores it for the tests that follow.
        FluctRewardedVideo.watchedToEnd = false
        try {
            dialog.findViewById<View>(R.id.rewarded_video_button_background).performClick()
            assertTrue(AppHost.waitFor { !dialog.isShowing })
        } finally {
            FluctRewardedVideo.watchedToEnd = true
        }
        // The early close must report `update` only: no `complete`, and no read check to open the
        // story.
        val sent = server.requests().drop(before)
        assertTrue(sent.contains("POST /movie-cm/update"))
        assertFalse(sent.any { it == "POST /movie-cm/complete" || it.startsWith("GET /viewer/wa/read-check") })
    }

    @Test
    fun aFreePassOpensTheStoryBehindTheEndOfSale() {
        // Row 2 of W0001 leads to story 4, which the user can open with one of the 3 passes the
        // dialog reports.
        val after = nextStoryEndsInTheBlock("W0001", 2)
        checker(after).viewModel.hasUserFreePassTotalForOpenContent()
        assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { "（所持している無料パス：3枚）" in it } })

        AppHost.shownDialog("（所持している無料パス：3枚）").findViewById<View>(R.id.open_free_pass_content_button).performClick()

        assertEquals("4", ReadingPaths.startedReader(after, passingOverOthers = true)?.getStringExtra("REALM_CONTENT_STORY_NUMBER"))
        assertTrue("GET /epub/wa/W0001/1/4.epub" in server.requests())
    }
}
