package com.talbeza.android.publus

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.AppHost
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.home.view.HomeFragmentDirections
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.title.story.view.TitleStoryListViewHolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The user's steps shared by the reading tests: from the start to a title page, and page taps. */
object ReadingPaths {

    /** Starts the app, uses it without an account, closes the mission dialog and opens the title's page. */
    fun startAtTitle(titleId: String): MainActivity {
        val main = AppHost.start()
        var welcome: Intent? = null
        AppHost.waitFor { welcome = AppHost.nextStarted(main); welcome != null }
        // On the welcome screen the user chose to use the app without an account.
        shadowOf(main).receiveResult(welcome!!, Activity.RESULT_OK, Intent().putExtra("toLogin", 2))
        return openTitle(main, titleId)
    }

    /** On [main]'s Home, closes the mission dialog and opens the title's page. */
    fun openTitle(main: MainActivity, titleId: String): MainActivity {
        val nav = main.findNavController(R.id.nav_host_fragment_activity_main)
        // The home shows its mission dialog once; the user closes it.
        AppHost.waitFor { nav.currentDestination?.id == R.id.missionDialogFragment }
        nav.popBackStack()
        nav.navigate(HomeFragmentDirections.actionNavigationHomeToTitleInformationFragment(TitleMiniModel(titleId = titleId)))
        return main
    }

    /** Taps the story row at [position] on the title page and returns the reader it starts (downloads completed as the system would). */
    fun tapStoryRow(main: MainActivity, position: Int): Intent? {
        var list: RecyclerView? = null
        AppHost.waitFor {
            list = main.findViewById(R.id.title_story_list)
            list?.findViewHolderForAdapterPosition(position) != null
        }
        (list!!.findViewHolderForAdapterPosition(position) as TitleStoryListViewHolder).cell.performClick()
        return startedReader(main)
    }

    /**
     * The reader [activity] starts once the downloads it asked for are completed as the system would; with
     * [passingOverOthers], the starts of other screens before it are passed over.
     */
    fun startedReader(activity: Activity, passingOverOthers: Boolean = false): Intent? {
        var started: Intent? = null
        AppHost.waitFor {
            AppHost.completeDownloads()
            started = AppHost.nextStarted(activity)
            started != null && (!passingOverOthers || started?.component?.className == EpubViewerActivity::class.java.name)
        }
        return started
    }

    /** Reads the story at [position] of the title page page by page to its end and returns the after-reading page. */
    fun readToTheEnd(main: MainActivity, position: Int): ColophonActivity =
        readToTheEnd(Robolectric.buildActivity(EpubViewerActivity::class.java, tapStoryRow(main, position)).setup().get())

    /** Reads the book open in [viewer] page by page to its end and returns the after-reading page. */
    fun readToTheEnd(viewer: EpubViewerActivity): ColophonActivity {
        AppHost.waitFor { viewer.viewer.currentPageNumbers != null }
        var colophon: Intent? = null
        repeat(viewer.viewer.totalPageCount) { page ->
            tap(viewer.viewer, 0.1f)
            AppHost.waitFor { colophon = AppHost.nextStarted(viewer); colophon != null || viewer.viewer.currentPageNumbers != listOf(page) }
        }
        return Robolectric.buildActivity(ColophonActivity::class.java, colophon).setup().get()
    }

    /** A tap at this fraction of the view's width, halfway down. */
    fun tap(view: View, xFraction: Float) {
        val x = view.width * xFraction
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
