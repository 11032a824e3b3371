package com.talbeza.android.publus

import android.content.Intent
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 7: read a story online, from its row on the title page to the after-reading page. */
@RunWith(RobolectricTestRunner::class)
class ReadStoryOnlineTest : ServerTest() {

    @Test
    fun storyRowOpensTheReaderAndTheLastPageTheAfterReadingPage() {
        val main = ReadingPaths.startAtTitle("W0001")
        val started = ReadingPaths.tapStoryRow(main, 0)
        assertEquals(EpubViewerActivity::class.java.name, started?.component?.className)
        val controller = Robolectric.buildActivity(EpubViewerActivity::class.java, started).setup()
        val viewer = controller.get()
        AppHost.waitFor { viewer.viewer.currentPageNumbers != null }
        println("Viewer: " + AppHost.texts(viewer) + " page " + viewer.viewer.currentPageNumbers + " of " + viewer.viewer.totalPageCount)
        assertEquals(listOf(0), viewer.viewer.currentPageNumbers)
        assertTrue(AppHost.texts(viewer).contains("星降る街の魔法屋（第1話 流れ星の夜）"))
        // A tap on the left edge turns a right-to-left book forward; past the last page comes the after-reading page.
        var colophon: Intent? = null
        repeat(viewer.viewer.totalPageCount) { page ->
            ReadingPaths.tap(viewer.viewer, 0.1f)
            AppHost.waitFor { colophon = AppHost.nextStarted(viewer); colophon != null || viewer.viewer.currentPageNumbers != listOf(page) }
        }
        assertEquals(ColophonActivity::class.java.name, colophon?.component?.className)
        val after = Robolectric.buildActivity(ColophonActivity::class.java, colophon).setup().get()
        AppHost.waitFor { AppHost.texts(after).contains("1520") }
        println("Colophon: " + AppHost.texts(after))
        // The after-reading page shows the story, its good count and the way on to the next story.
        assertTrue(AppHost.texts(after).containsAll(listOf("星降る街の魔法屋（第1話 流れ星の夜）", "1520", "次の話を読む")))
        // Leaving the reader reports the close.
        controller.pause().stop().destroy()
        AppHost.waitFor { server.requests().contains("GET /viewer/close") }
        println("Requests: " + server.requests())
        assertTrue(server.requests().containsAll(listOf("GET /viewer/wa/read-check", "GET /epub/wa/W0001/1/1.epub",
            "POST /user/view/wa", "GET /viewer/wa/reading-info", "GET /viewer/wa/after-reading", "GET /viewer/close")))
    }

    @Suppress("DEPRECATION")
    @Test
    fun backHidesShownToolbarsAndOnlyThenLeavesTheReader() {
        val started = ReadingPaths.tapStoryRow(ReadingPaths.startAtTitle("W0001"), 0)
        val viewer = Robolectric.buildActivity(EpubViewerActivity::class.java, started).setup().get()
        AppHost.waitFor { viewer.viewer.currentPageNumbers != null }
        // Each time the toolbars show, back hides them and the reader stays.
        repeat(2) {
            if (!viewer.pageIndexMenu.currentNavigationBarState.isVisible) ReadingPaths.tap(viewer.viewer, 0.5f)
            AppHost.waitFor { viewer.pageIndexMenu.currentNavigationBarState.isVisible }
            viewer.onBackPressed()
            assertFalse(viewer.pageIndexMenu.currentNavigationBarState.isVisible)
            assertFalse(viewer.isFinishing)
        }
        // With the toolbars hidden, one back leaves.
        viewer.onBackPressed()
        assertTrue(viewer.isFinishing)
    }
}
