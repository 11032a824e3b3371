package com.talbeza.android.publus

import android.app.Activity
import android.view.View
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.features.TitlePageHost
import com.telbevo.pubnxtapp.features.login.view.MemberHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 8 for a member, tried behind the login's stop (MemberHost): a volume's sample, and a volume the member owns. */
@RunWith(RobolectricTestRunner::class)
class MemberReadVolumeTest : ServerTest() {

    /** The reader that [from] starts (downloads completed as the system would), at its first page. */
    private fun reader(from: Activity): EpubViewerActivity {
        val viewer = Robolectric.buildActivity(EpubViewerActivity::class.java, ReadingPaths.startedReader(from)).setup().get()
        AppHost.waitFor { viewer.viewer.currentPageNumbers != null }
        assertEquals(listOf(0), viewer.viewer.currentPageNumbers)
        return viewer
    }

    @Test
    fun aSampleAndAnOwnedVolumeReadToTheirEndAndTheAfterReadingPageOpensTheNextVolume() {
        val main = TitlePageHost.openTitle("北の灯台守", "北の灯台守 上巻", MemberHost.startBehindTheStop(server))
        AppHost.tap(main, "試し読み")
        val sample = reader(main)
        assertEquals(2, sample.viewer.totalPageCount)
        val afterSample = ReadingPaths.readToTheEnd(sample)
        assertTrue(AppHost.waitFor { AppHost.texts(afterSample).containsAll(listOf("上巻", "面白かったら続きもチェック！")) })
        afterSample.finish()
        sample.finish()

        AppHost.tap(main, "読む")
        val viewer = reader(main)
        assertEquals(6, viewer.viewer.totalPageCount)
        val after = ReadingPaths.readToTheEnd(viewer)
        AppHost.waitFor { AppHost.texts(after).contains("次の巻を読む") }
        // The after-reading page shows the volume, its good count and the way on to the next volume.
        assertTrue(AppHost.texts(after).toString(), AppHost.texts(after).containsAll(listOf("上巻", "410", "次の巻を読む")))
        after.findViewById<View>(R.id.read_next_button).performClick()
        assertTrue(AppHost.texts(reader(after)).contains("中巻"))
        assertTrue(server.requests().containsAll(listOf("GET /viewer/volume/read-check", "GET /fun-deliv/license-token", "GET /fun-deliv/contents",
            "GET /epub/vol/V0002/1/sample.epub", "GET /epub/vol/V0002/1/full.epub", "GET /viewer/volume/after-reading", "GET /epub/vol/V0002/2/full.epub")))
    }
}
