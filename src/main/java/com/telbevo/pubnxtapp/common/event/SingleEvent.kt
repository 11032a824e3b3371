/*
 * Wraps a value so that its handler runs at most once; every later handle call is ignored.
 */
package com.telbevo.pubnxtapp.common.event

class SingleEvent<out T> (private val value: T) {
    private var isAlreadyHandled = false

    fun handle(function: (T)->Unit) {
        if (!isAlreadyHandled) {
            // The flag is set before the handler runs, so a handler that throws or calls handle
            // again cannot run a second time.
            isAlreadyHandled = true
            function.let {
                it(value)
            }
        }
    }

    /**
     * Reads the value as text without marking the event as handled.
     */
    fun getValue(): String {
        return value.toString()
    }
}
