/*
 * Supplies a fragment's arguments Bundle on demand. When the arguments are null, it throws
 * IllegalStateException with a message that names the fragment.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        checkNotNull(bundle) { "Fragment $fragment has null arguments" }
        return bundle
    }
}
