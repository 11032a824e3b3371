/*
 * A SeekBar turned on its side for the vertical (webtoon) page scroll: it is measured and drawn
 * rotated by 90 degrees, so progress 0 sits at the top, and touches are read along the height.
 * The change listener is kept here too, because the rotated touch handling reports to it itself.
 */
package com.telbevo.pubnxtapp

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/** 縦向きのシークバー */
class VerticalSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {

    private var changeListener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        changeListener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(c: Canvas) {
        c.rotate(90f)
        c.translate(0f, -width.toFloat())
        super.onDraw(c)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                changeListener?.onStartTrackingTouch(this)
                setProgressFromTouch(event)
            }
            MotionEvent.ACTION_MOVE -> setProgressFromTouch(event)
            MotionEvent.ACTION_UP -> {
                setProgressFromTouch(event)
                changeListener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> changeListener?.onStopTrackingTouch(this)
        }
        return true
    }

    private fun setProgressFromTouch(event: MotionEvent) {
        val h = height.coerceAtLeast(1)
        val value = (max * event.y / h).toInt().coerceIn(0, max)
        val changed = value != progress
        progress = value
        onSizeChanged(width, height, 0, 0)
        if (changed) changeListener?.onProgressChanged(this, value, true)
    }

    /** 進捗を設定し、つまみの位置を合わせる */
    fun setProgressAndThumb(progress: Int) {
        setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }
}
