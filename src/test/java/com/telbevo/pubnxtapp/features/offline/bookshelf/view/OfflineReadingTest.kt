/*
 * Both tests check reading without a network. The first test reads a story online and turns one
 * page, so the reader saves the position. It then destroys that reader, switches the default
 * network off and starts again from SplashActivity. Each screen after that is built by hand from
 * the intent the one before it started: splash, MainActivity, the offline dialog,
 * OfflineBookshelfActivity, then OfflineEpubViewerActivity. The offline reader must open at the
 * saved page and still turn pages. The second test moves the last access date back 31 days and
 * expects a story tap to show the limit dialog, where Back ends the activity.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.view

import android.content.Context
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talbeza.android.publus.EpubViewerActivity
import com.talbeza.android.publus.ReadingPaths
import com.talbeza.android.publus.offline.OfflineEpubViewerActivity
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.ServerTest
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.realm.repository.RealmLastAccessDateRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.features.splash.view.SplashActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 10: a story read online is read again offline, from the offline dialog's bookshelf, at its saved page. */
@RunWith(RobolectricTestRunner::class)
class OfflineReadingTest : ServerTest() {

    /**
     * After this call, Robolectric's ConnectivityManager shadow reports the default network as not
     * active for the rest of the test.
     */
    private fun goOffline() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setDefaultNetworkActive(false)
    }

    @Test
    fun storyReadOnlineOpensFromTheOfflineBookshelfAtItsSavedPage() {
        // startAtTitle opens the title page, and tapStoryRow returns the intent that its first
        // story row starts; the viewer is built from that intent.
        val main = ReadingPaths.startAtTitle("W0001")
        val controller = Robolectric.buildActivity(EpubViewerActivity::class.java, ReadingPaths.tapStoryRow(main, 0)).setup()
        val viewer = controller.get().viewer
        // The page numbers stay null until the book has laid out its first page.
        AppHost.waitFor { viewer.currentPageNumbers != null }
        // A tap at one tenth of the width turns forward one page, from 0 to 1, as the assertion
        // below confirms.
        ReadingPaths.tap(viewer, 0.1f)
        // The reader keeps the page (bookmark) and the thumbnail with the story.
        val key = "星降る街の魔法屋W00011"
        AppHost.waitFor { RealmStoryRepository().getStoryUri(key)?.contains("index=1") == true }
        assertEquals(listOf(1), viewer.currentPageNumbers)
        // The online reader goes through its whole teardown before the network goes off, so the
        // offline run starts from a fresh launch and not from this reader.
        controller.pause().stop().destroy()

        // Offline, the app starts again from its launcher; the home shows the offline dialog.
        goOffline()
        // The splash is built with no intent, as a launcher start would build it, and it starts
        // MainActivity itself.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppHost.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The wait requires the bookshelf button to be shown, not merely present, because the
        // dialog may exist before it is displayed.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.to_bookshelf_button)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        println("Offline dialog: " + AppHost.texts(dialog.window!!.decorView))
        dialog.findViewById<android.view.View>(R.id.to_bookshelf_button).performClick()
        // The button starts a separate activity instead of navigating inside MainActivity, so the
        // test takes that intent from the recorded starts.
        val shelfIntent = AppHost.nextStarted(again)
        assertEquals(OfflineBookshelfActivity::class.java.name, shelfIntent?.component?.className)

        val shelf = Robolectric.buildActivity(OfflineBookshelfActivity::class.java, shelfIntent).setup().get()
        var list: RecyclerView? = null
        // Each poll reassigns the list, since the RecyclerView may not be found at first, and the
        // loop ends only once row 0 has a view holder.
        AppHost.waitFor {
            list = shelf.findViewById(R.id.recycler_view)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        println("Offline bookshelf: " + AppHost.texts(shelf))
        assertTrue(AppHost.texts(shelf).contains("第1話 流れ星の夜"))
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val offIntent = AppHost.nextStarted(shelf)
        assertEquals(OfflineEpubViewerActivity::class.java.name, offIntent?.component?.className)
        val off = Robolectric.buildActivity(OfflineEpubViewerActivity::class.java, offIntent).setup().get()
        // In the offline reader the page view is looked up by its layout id, while the online test
        // reads it from the activity's viewer property.
        val offViewer = off.findViewById<com.talbeza.bookreader.BookPageView>(R.id.epub_engine_viewer)
        AppHost.waitFor { offViewer.currentPageNumbers != null }
        println("Offline reader: " + AppHost.texts(off) + " page " + offViewer.currentPageNumbers)
        // It opens at the saved page and turns on.
        assertEquals(listOf(1), offViewer.currentPageNumbers)
        // The same tap as online moves from page 1 to page 2, which shows that the offline reader
        // also responds to input.
        ReadingPaths.tap(offViewer, 0.1f)
        AppHost.waitFor { offViewer.currentPageNumbers == listOf(2) }
        assertEquals(listOf(2), offViewer.currentPageNumbers)
    }

    @Test
    fun moreThanThirtyDaysOfflineShowsTheLimitDialog() {
        // The wait below makes sure row 0 exists before the network goes off, so the tap later
        // reaches a real cell.
        val main = ReadingPaths.startAtTitle("W0001")
        var list: RecyclerView? = null
        AppHost.waitFor {
            list = main.findViewById(R.id.title_story_list)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        goOffline()
        // 31 days is 31×24×60×60×1000 = 2,678,400,000 ms, which is more than Int's maximum of
        // 2,147,483,647; the L keeps the product a Long.
        RealmLastAccessDateRepository().updateLastAccessDate(Date(System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000))
        // Tapping a story while offline checks the network first.
        (list!!.findViewHolderForAdapterPosition(0) as com.telbevo.pubnxtapp.features.title.story.view.TitleStoryListViewHolder).cell.performClick()
        val message = "オフラインで利用できる期間を過ぎました。ネットワークに接続してからOKを押してください。"
        // There is no wait, so the click must show the dialog synchronously; lastOrNull picks the
        // newest showing dialog that carries the message.
        val limit = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && AppHost.texts(it.window!!.decorView).contains(message) }
        assertNotNull("the offline-limit dialog is not shown", limit)
        // Back on it while still offline closes the app.
        limit!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        // The Back handling finishes MainActivity itself.
        assertTrue(main.isFinishing)
    }
}
