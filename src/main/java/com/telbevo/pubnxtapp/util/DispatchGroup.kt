/*
 * Counts pending tasks through enter and leave, and runs the notify runnable whenever the count is
 * at or below zero after leave or notify.
 */
package com.telbevo.pubnxtapp.util

class DispatchGroup {
    private var count = 0
    private var runnable: Runnable? = null

    @Synchronized fun enter() {
        count++
    }

    @Synchronized fun leave() {
        count--
        notifyGroup()
    }

    @Synchronized fun notify(r: Runnable) {
        runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        if (count <= 0) {
            runnable?.run()
        }
    }
}
