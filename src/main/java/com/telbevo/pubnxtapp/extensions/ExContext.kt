/*
 * Walks ContextWrapper chains to find the underlying Activity and checks its lifecycle state.
 */
package com.telbevo.pubnxtapp.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context?.getBaseActivity(): Activity? {
    return when (this) {
        null -> null
        is Activity -> this
        is ContextWrapper -> baseContext.getBaseActivity()
        else -> null
    }
}

fun Context?.isValid(): Boolean {
    if (this == null) {
        return false
    }
    // A context with no Activity behind it, such as the application context, counts as invalid.
    val activity = getBaseActivity()
    return activity != null && !activity.isDestroyed && !activity.isFinishing
}

fun Context?.isInvalid(): Boolean {
    return !isValid()
}
