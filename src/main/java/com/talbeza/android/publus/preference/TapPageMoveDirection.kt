/*
 * Maps a tap's x position to a page-turn side, and then to PhysicalDirection.
 */
package com.talbeza.android.publus.preference

import android.view.View
import com.talbeza.bookreader.PhysicalDirection

enum class TapPageMoveDirection {
    NONE, LEFT, RIGHT;

    companion object {
        fun computeTapPageMoveDirection(view: View, x: Float, y: Float): TapPageMoveDirection {
            val tapPageMoveArea = tapPageMoveArea(view)
            val width = view.width
            // For a 300 px wide view the area is 99, so x below 99 is LEFT, x above 201 is RIGHT,
            // and x from 99 to 201 is NONE; y is ignored.
            return when {
                x < tapPageMoveArea -> LEFT
                x > width - tapPageMoveArea -> RIGHT
                else -> NONE
            }
        }
    }

    fun toPhysicalDirection(): PhysicalDirection? {
        return when (this) {
            NONE -> null
            LEFT -> PhysicalDirection.LEFT
            RIGHT -> PhysicalDirection.RIGHT
        }
    }
}
