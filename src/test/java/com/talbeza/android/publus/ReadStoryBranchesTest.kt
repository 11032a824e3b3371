/*
 * Checks two branches of reading a story online. Reopening a story that was read to page 2 starts
 * at page 2 and does not download again. A sold-only story shows the block message and starts no
 * reader.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The branches online story reading rests on: the saved page on reopening, and a story that must be bought. */
@RunWith(RobolectricTestRunner::class)
class ReadStoryBranchesTest : ServerTest() {

    @Test
    fun reopeningAStoryShowsTheSavedPageWithoutDownloadingAgain() {
        val main = ReadingPaths.startAtTitle("W0001")
        // Row 1 is story 2, whose file is `2.epub`.
        val first = Robolectric.buildActivity(EpubViewerActivity::class.java, ReadingPaths.tapStoryRow(main, 1)).setup()
        AppHost.waitFor { first.get().viewer.currentPageNumbers != null }
        // A tap at 10% of the width turns this book forward one page, so two taps reach page index
        // 2.
        ReadingPaths.tap(first.get().viewer, 0.1f)
        AppHost.waitFor { first.get().viewer.currentPageNumbers == listOf(1) }
        ReadingPaths.tap(first.get().viewer, 0.1f)
        AppHost.waitFor { first.get().viewer.currentPageNumbers == listOf(2) }
        // Waits until the saved reading position for this story holds `index=2` before destroying
        // the reader, so the reopen has a position to read.
        AppHost.waitFor { com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository().getStoryUri("星降る街の魔法屋W00012")?.contains("index=2") == true }
        first.pause().stop().destroy()

        // Reopens the same row. The reader should take the saved page and the file already stored.
        val again = Robolectric.buildActivity(EpubViewerActivity::class.java, ReadingPaths.tapStoryRow(main, 1)).setup().get()
        AppHost.waitFor { again.viewer.currentPageNumbers != null }
        assertEquals(listOf(2), again.viewer.currentPageNumbers)
        // Exactly one download across both openings shows that the reopen reused the stored file.
        assertEquals(1, server.requests().count { it == "GET /epub/wa/W0001/1/2.epub" })
    }

    @Test
    fun aStoryThatMustBeBoughtShowsThatNewPurchasesAreNotAllowed() {
        val main = ReadingPaths.startAtTitle("W0001")
        // Story 7 is sold only; the server answers its read-check with REQUIRED_PURCHASE.
        val started = ReadingPaths.tapStoryRow(main, 6)
        // Null means no reader was started.
        assertNull(started)
        val message = "現在、新規のご購入はご利用いただけません。"
        // Looks for the last showing dialog whose texts include the message.
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && AppHost.texts(it.window!!.decorView).contains(message) }
        assertNotNull("the not-allowed message is not shown", dialog)
        // The block comes before any book download.
        assertEquals(0, server.requests().count { it.startsWith("GET /epub/") })
    }
}
