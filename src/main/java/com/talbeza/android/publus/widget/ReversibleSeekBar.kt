/*
 * Mirrors the SeekBar horizontally while isReversed is true, so progress runs right to left. It
 * flips drawing by scaling the canvas and flips touches by rewriting each event's x before the
 * base class sees either, so the inherited progress logic stays unchanged.
 */
package com.talbeza.android.publus.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * isReversed == trueのとき、
 * 表示と操作がすべて左右反転するSeekBar。
 * 右端が0%、左端が100%になる。
 */
class ReversibleSeekBar : AppCompatSeekBar {
    var isReversed = true
        set(isReversed) {
            field = isReversed
            // Redraws at once so a changed direction shows without waiting for the next progress
            // update.
            invalidate()
        }

    constructor(context: Context) : super(context) {
        setBackgroundResource(0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundResource(0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setBackgroundResource(0)
    }

    override fun onDraw(canvas: Canvas) {
        // 表示内容を左右反転する
        if (isReversed) {
            // Scaling x by -1 about the horizontal center maps x to width - x; in a 100-wide view,
            // x=10 draws at 90.
            canvas.scale(-1f, 1f, (width / 2.0).toFloat(), (height / 2.0).toFloat())
        }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // タッチの動きについても左右反転する
        if (isReversed) {
            // Uses the same width - x mapping as onDraw, so a tap at 90 reaches the base class as
            // 10, where the flipped thumb appears.
            event.setLocation(width - event.x, event.y)
        }
        return super.onTouchEvent(event)
    }
}
