/*
 * Builds the end-of-reading page whenever the book reader asks for an advertisement view, creating
 * a fresh OfflineAfterReadingPageView each time. Each page is wired so that a left swipe returns
 * the viewer to the previous page and the close button finishes the activity. Building a page also
 * tells the shared view model to show the toolbar.
 */
package com.talbeza.android.publus.offline

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.talbeza.android.publus.common.util.OnSwipeTouchListener
import com.talbeza.bookreader.AdvertisementDeployment
import com.talbeza.bookreader.AdvertisementViewProvider
import com.telbevo.pubnxtapp.util.LogUtil
import jp.telbevo.`fun`.R

/**
 * 読了ページを提供するクラス
 */
class OfflineAfterReadingPageProvider(
        private val activity: OfflineEpubViewerActivity,
        private val viewModel: OfflineEpubViewerViewModel
) : AdvertisementViewProvider {

    companion object {
        private const val ADVERTISE_AREA_WIDTH_DP = 280
        private const val ADVERTISE_AREA_HEIGHT_DP = 600
    }

    private var onClickNextButton = false

    private val views = HashMap<Triple<String, Int, Int>, OfflineAfterReadingPageView>()

    override fun getAdvertisementView(deployment: AdvertisementDeployment, width: Int, height: Int): View {
        LogUtil.d("getAdvertisementView(ID=${deployment.id}, width=${width}, height=${height})")
        val key = Triple(deployment.id, width, height)
        // The requested width and height only reach the log here, and the view itself only logs
        // the fixed dp sizes and the end-page id it is given.
        val view = OfflineAfterReadingPageView.create(activity, "end-page", ADVERTISE_AREA_WIDTH_DP, ADVERTISE_AREA_HEIGHT_DP)
        val scrollView = view.findViewById<ScrollView>(R.id.colophon_scroll_view)
        scrollView.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeRight() {
                // nothing to do.
            }

            // Only a left swipe does anything, and it steps the viewer back off the end page.
            override fun onSwipeLeft() {
                activity.viewer.goPreviousPage(null)
            }

            override fun onSwipeBottom() {
                // nothing to do.
            }

            override fun onSwipeTop() {
                // nothing to do.
            }
        })

        val close = view.findViewById<ViewGroup>(R.id.close_button)
        close.setOnClickListener { activity.finish() }

        // postValue lets this run off the main thread, and observers receive the flag on a later
        // main-thread dispatch.
        viewModel.showViewerToolBar()
        return view
    }

    fun destroy() {
        views.forEach { (_, view) ->
            view.destroy()
        }
    }

    private fun closeEpubViewer() {
    }
}
