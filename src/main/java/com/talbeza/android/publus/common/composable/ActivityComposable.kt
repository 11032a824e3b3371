/*
 * Lets a Fragment reach its host GenericPublusApplicationActivity and the state and pause
 * callbacks that the implementer must provide.
 */
package com.talbeza.android.publus.common.composable

import android.os.Bundle
import android.view.View
import com.talbeza.android.publus.common.GenericPublusApplicationActivity

/**
 * ActivityComposable is an interface providing main Activity's functions to its Fragment.
 */
interface ActivityComposable {
    val activity: GenericPublusApplicationActivity

    fun onSaveInstanceState(outState: Bundle?)
    fun onRestoreInstanceState(savedInstanceState: Bundle?)
    fun onPause()

    /**
     * Function to be delegated to
     */
    fun findViewById(id: Int): View? {
        // Delegates the lookup to the host activity's view hierarchy and returns null when no view
        // has this id.
        return activity.findViewById(id)
    }
}
