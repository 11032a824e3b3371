/*
 * Wraps click and check listeners to guard against rapid repeat taps. It either disables the view
 * for a fixed delay or skips the callback while BillingManager reports that a billing flow is
 * launching.
 */
package com.telbevo.pubnxtapp.extensions

import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import com.telbevo.pubnxtapp.features.googleplay.billing.manager.BillingManager

private const val CLICKABLE_DELAY_TIME = 500L

// Disables the clicked view for a short time to prevent repeated clicks.
fun <T : View> T.setSafeClickListener(clickableDelayTime: Long = CLICKABLE_DELAY_TIME, listener: (view: T) -> Unit) {
    setOnClickListener { view -> view?.run {

        // The view is disabled before the listener runs, so further taps are ignored until the
        // Handler on the calling thread's Looper re-enables it after clickableDelayTime ms (500 by
        // default).
        this.isEnabled = false
        Handler().postDelayed({ this.isEnabled = true }, clickableDelayTime)

        // The cast holds because the listener is only ever attached to the receiver, which is of
        // type T.
        @Suppress("UNCHECKED_CAST")
        listener.invoke(this as T)
    } }
}

// Ignores clicks while a billing flow is being launched.
fun <T : View> T.setSafeLaunchBillingClickListener(listener: (view: T) -> Unit) {
    setOnClickListener { view -> view?.run {
        if (BillingManager.isLaunchBillingFlow) {
            return@run
        }

        @Suppress("UNCHECKED_CAST")
        listener.invoke(this as T)
    } }
}

fun <T : CompoundButton> T.setSafeCheckListener(listener: (view: T, isChecked: Boolean) -> Unit) {
    // The delay here is fixed at CLICKABLE_DELAY_TIME. isChecked is read from the receiver rather
    // than taken from the callback argument.
    setOnCheckedChangeListener { view, _ -> view?.run {

        this.isEnabled = false
        Handler().postDelayed({ this.isEnabled = true }, CLICKABLE_DELAY_TIME)

        @Suppress("UNCHECKED_CAST")
        listener.invoke(this as T, this@setSafeCheckListener.isChecked)
    } }
}
