/*
 * Colours every match of a pattern in a TextView's text, either as the text colour or as the
 * background, and puts the styled text back on the view.
 */
package com.telbevo.pubnxtapp.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView?.highlight(highlightText: String?, @ColorInt color: Int, background: Boolean = false) {
    if (this == null || highlightText == null) { return }

    SpannableStringBuilder(this.text).run {
        // highlightText is compiled as a regular expression, so characters such as . or ( keep
        // their regex meaning.
        highlightText.toRegex()
            .findAll(this@highlight.text)
            .map {
                it.range
            }
            .forEach { range ->
                this.setSpan(
                    if (background) BackgroundColorSpan(color) else ForegroundColorSpan(color),
                    range.first,
                    range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        this@highlight.setText(this)
    }
}
