/*
 * Shows one recommendation cassette, a heading and a RecyclerView of titles fed by
 * ContentCassetteRecommendAdapter. The layout is inflated into this frame at construction, and its
 * views are looked up in onFinishInflate. initialize then binds a model and forwards title taps to
 * the view's own listener.
 */
package com.telbevo.pubnxtapp.features.contentcassette.recommend.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel

class ContentCassetteRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var titleTextView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var onClickTitleListener: OnClickTitleListener? = null

    fun interface OnClickTitleListener {
        fun onClickTitle(titleId: String)
    }

    init {
        inflate(context, R.layout.content_cassette_recommend_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Until this runs both fields are null, and the safe calls in initialize then do nothing.
        titleTextView = findViewById(R.id.content_cassette_recommend_title)
        recyclerView = findViewById(R.id.content_cassette_recommend_recycler_view)
    }

    fun initialize(recommend: RecommendGenreListModel) {
        titleTextView?.text = recommend.cassetteName
        val adapter = ContentCassetteRecommendAdapter(recommend.titles)
        // The view's listener is read at click time, so setOnClickTitleListener works whether it
        // is called before or after initialize.
        adapter.setOnClickTitleListener { titleId ->
            onClickTitleListener?.onClickTitle(titleId)
        }
        recyclerView?.adapter = adapter
    }

    fun setOnClickTitleListener(listener: OnClickTitleListener) {
        onClickTitleListener = listener
    }
}
