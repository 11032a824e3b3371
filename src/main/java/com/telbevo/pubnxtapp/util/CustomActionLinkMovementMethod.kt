/*
 * Reports taps on URL spans in a TextView to a listener instead of opening them. Each touch is
 * mapped to a text offset. On finger-up over a link the URL goes to the listener, and every other
 * event falls back to LinkMovementMethod.
 */
package com.telbevo.pubnxtapp.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomActionLinkMovementMethod(private val listener: OnClickLinkListener) : LinkMovementMethod() {

    fun interface OnClickLinkListener {
        fun onClickLink(url: String)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val url = getUrl(widget, buffer, event)
        val action = event.action

        // Only ACTION_UP over a link is consumed; all other actions reach the parent class
        // unchanged.
        return if (action == MotionEvent.ACTION_UP && url != null) {
            listener.onClickLink(url)
            true
        } else {
            super.onTouchEvent(widget, buffer, event)
        }
    }

    private fun getUrl(widget: TextView, buffer: Spannable, event: MotionEvent): String? {
        // Converts touch coordinates to layout coordinates by removing padding and adding the
        // scroll offset.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

        val line = widget.layout.getLineForVertical(y)
        val offset = widget.layout.getOffsetForHorizontal(line, x.toFloat())
        // When several spans cover the offset, the first one returned wins.
        return buffer.getSpans(offset, offset, URLSpan::class.java).getOrNull(0)?.url
    }
}
