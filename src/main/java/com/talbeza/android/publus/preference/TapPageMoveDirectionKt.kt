/*
 * Fixes the JVM class name that holds the internal tap-zone width helper.
 */
@file:JvmName("TapPageMoveDirectionKt")

package com.talbeza.android.publus.preference

import android.view.View

/**
 * ページ送りのタップ領域の幅（ビュー幅の33%）
 */
internal fun tapPageMoveArea(view: View): Int {
    return (0.33f * view.width).toInt()
}
