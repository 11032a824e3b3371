/*
 * Seek-bar tracking listeners of the online and offline viewers. Starting a drag needs nothing
 * more than what PageIndexComposable already does. Releasing the thumb moves the viewer to the
 * 0-based page the bar shows, one page at a time: backwards with goPreviousPage, forwards with
 * goNeighborPage towards the side that comes next in the book's reading direction.
 */
package com.talbeza.android.publus

import com.talbeza.android.publus.offline.OfflineEpubViewerActivity
import com.talbeza.bookreader.BookPageView
import com.talbeza.bookreader.PhysicalDirection
import com.talbeza.bookreader.container.PageProgressionDirection

/** シークバーのドラッグ開始 */
class StartTrackingTouchListener(
    private val viewer: () -> BookPageView
) : PageIndexComposable.OnStartTrackingTouchListener {
    constructor(activity: EpubViewerActivity) : this({ activity.viewer })
    constructor(activity: OfflineEpubViewerActivity) : this({ activity.viewer })

    override fun onStartTrackingTouch() {
        // ドラッグ中は何もしない
    }
}

/** シークバーのドラッグ終了: 指定ページへ移動する */
class StopTrackingTouchListener(
    private val viewer: () -> BookPageView
) : PageIndexComposable.OnStopTrackingTouchListener {
    constructor(activity: EpubViewerActivity) : this({ activity.viewer })
    constructor(activity: OfflineEpubViewerActivity) : this({ activity.viewer })

    override fun onStopTrackingTouch(progress: Int) {
        val bookPageView = viewer()
        val current = bookPageView.currentPageNumbers?.minOrNull() ?: return
        if (progress < current) {
            repeat(current - progress) { bookPageView.goPreviousPage(null) }
        } else if (progress > current) {
            var forward = PhysicalDirection.LEFT
            bookPageView.requestPageProgressionDirection { direction ->
                if (direction == PageProgressionDirection.LEFT_TO_RIGHT) forward = PhysicalDirection.RIGHT
            }
            repeat(progress - current) { bookPageView.goNeighborPage(forward, null) }
        }
    }
}
