/*
 * A LinearLayout that inflates the colophon layout into itself when it is constructed. create
 * builds one and passes the ad unit id and size to initAdView. There they are only logged, and the
 * layout is inflated into the view if it has no children yet. destroy and resume have empty bodies.
 */
package com.talbeza.android.publus.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.telbevo.pubnxtapp.util.LogUtil
import jp.telbevo.`fun`.R

/** コロフォンページのレイアウトを表示するView. */
class ColophonView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * For creation from code; the attributes are null and the style is 0.
     */
    constructor(context: Context) : this(context, null)

    /**
     * For inflation from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        View.inflate(context, R.layout.colophon_view, this)
    }

    companion object {
        fun create(context: Context, adUnitId: String, dpWidth: Int, dpHeight: Int): ColophonView {
            val adView = ColophonView(context)
            adView.initAdView(adUnitId, dpWidth, dpHeight)
            return adView
        }
    }

    /**
     * リソースレイアウトを読み込みます.
     * @param adUnitId ログに出力するadUnitId
     * @param dpWidth ログに出力する横幅
     * @param dpHeight ログに出力する縦の高さ
     */
    fun initAdView(adUnitId: String, dpWidth: Int, dpHeight: Int) {
        LogUtil.d("init AdView with adUnitId: $adUnitId, size: ${dpWidth}x$dpHeight")
        if (childCount == 0) {
            inflate(context, R.layout.colophon_view, this)
        }
    }

    fun destroy() {
    }

    fun resume() {
    }
}
