/*
 * A LinearLayout that fills itself from the colophon_view_offline layout. create builds one from a
 * Context and then runs initAdView, which logs its ad unit id and dp size and inflates the layout
 * with this view as the parent.
 */
package com.talbeza.android.publus.offline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.telbevo.pubnxtapp.util.LogUtil
import jp.telbevo.`fun`.R

class OfflineAfterReadingPageView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so attrs falls back to null and defStyleAttr falls
     * back to 0.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    companion object {
        fun create(context: Context, adUnitId: String, dpWidth: Int, dpHeight: Int): OfflineAfterReadingPageView {
            val view = OfflineAfterReadingPageView(context)
            view.initAdView(adUnitId, dpWidth, dpHeight)
            return view
        }
    }

    fun initAdView(adUnitId: String, dpWidth: Int, dpHeight: Int) {
        LogUtil.d("init AdView with adUnitId: $adUnitId, size: ${dpWidth}x$dpHeight")
        View.inflate(context, R.layout.colophon_view_offline, this)
    }

    fun destroy() {
    }

    fun resume() {
    }
}
