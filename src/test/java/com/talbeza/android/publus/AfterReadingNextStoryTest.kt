package com.talbeza.android.publus

import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 9: from the after-reading page, "read the next story" opens the next story in the reader. */
@RunWith(RobolectricTestRunner::class)
class AfterReadingNextStoryTest : ServerTest() {

    /** Reads the first story of W0001 to its last page and returns the after-reading page it opens. */
    private fun readFirstStoryToItsEnd(): ColophonActivity =
        ReadingPaths.readToTheEnd(ReadingPaths.startAtTitle("W0001"), 0).also { after ->
            AppHost.waitFor { AppHost.texts(after).contains("次の話を読む") }
        }

    @Test
    fun readNextOpensTheNextStory() {
        val after = readFirstStoryToItsEnd()
        after.findViewById<View>(R.id.read_next_button).performClick()
        val next = ReadingPaths.startedReader(after, passingOverOthers = true)
        println("Requests: " + server.requests())
        assertEquals(EpubViewerActivity::class.java.name, next?.component?.className)
        val second = Robolectric.buildActivity(EpubViewerActivity::class.java, next).setup().get()
        AppHost.waitFor { second.viewer.currentPageNumbers != null }
        println("Next: " + AppHost.texts(second))
        assertEquals(listOf(0), second.viewer.currentPageNumbers)
        assertEquals(1, server.requests().count { it == "GET /epub/wa/W0001/1/2.epub" })
    }

    @Test
    fun aNextStoryWhoseReadCheckFailsSaysItCannotBeOpened() {
        val after = readFirstStoryToItsEnd()
        server.fail("GET /viewer/wa/read-check", 502)
        try {
            after.findViewById<View>(R.id.read_next_button).performClick()
            assertTrue(AppHost.waitFor { AppHost.dialogTexts().any { "作品を開けませんでした。" in it } })
            // The user closes the message (the app shows one error message at a time).
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        } finally {
            server.heal()
        }
    }
}
