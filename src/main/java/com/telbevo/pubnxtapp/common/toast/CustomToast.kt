/*
 * Wraps one Toast built at construction and shows it on demand, first cancelling whatever toast
 * any instance showed last through the shared oldToast, so only one is visible at a time. Any
 * custom layout or view must be set before show(), since the Toast is already built. isShown
 * tracks visibility with a main-looper timer matched to the duration.
 */
package com.telbevo.pubnxtapp.common.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import com.telbevo.pubnxtapp.extensions.getBaseActivity
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.util.LogUtil

class CustomToast(private val context: Context,
                  private val text: CharSequence = "",
                  private val duration: Int = LENGTH_LONG) {
  private val handler = Handler(Looper.getMainLooper())
  /**
   * Any duration other than LENGTH_LONG becomes LENGTH_SHORT, for example 5 gives a short toast
   * and 2000 ms in toMillis.
   */
  private val toast = Toast.makeText(context, text, if (duration != LENGTH_LONG) LENGTH_SHORT else LENGTH_LONG)

  var isShown = false
    private set

  fun show() {
    if (context.isInvalid()) {
      LogUtil.e("context is invalid.")
      return
    }
    if (oldToast != null) oldToast?.cancel()
    oldToast = toast
    toast.show()
    isShown = true
    // Clears the flag after 3500 ms for LENGTH_LONG, otherwise 2000 ms; calling show() again
    // leaves the earlier timer pending, so it may clear the flag early.
    handler.postDelayed({ isShown = false }, duration.toMillis())
  }

  fun setCustomLayout(resource: Int, root: ViewGroup? = null) {
    if (context.isInvalid()) return
    val inflater = context.getBaseActivity()?.layoutInflater
    toast.view = inflater?.inflate(resource, root)
  }

  fun setCustomView(view: View) {
    if (view.context.isInvalid()) return
    toast.view = view
  }

  private fun Int.toMillis() = when (this) {
    LENGTH_LONG -> 3500L
    else -> 2000L
  }

  companion object {
    /**
     * Shared by every instance, so a new toast cancels one started by a different CustomToast.
     */
    private var oldToast: Toast? = null
  }
}
