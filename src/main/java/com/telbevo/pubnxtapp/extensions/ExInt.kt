/*
 * Converts dp to pixels and formats integers with digit grouping.
 */
package com.telbevo.pubnxtapp.extensions

import android.content.res.Resources

fun Int.fromDensityIndepenentPixel(resources: Resources): Int {
    val scale = resources.displayMetrics.density
    // Rounds to nearest, e.g. 10 at density 2.75: 27.5 + 0.5 = 28 px.
    return ((this * scale) + 0.5f).toInt()
}

/**
 * 数字を3桁区切りの文字列型にフォーマットします
 */
fun Int.numberFormat(): String {
    return String.format("%,d", this)
}
