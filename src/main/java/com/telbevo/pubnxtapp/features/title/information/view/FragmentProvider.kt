/*
 * Returns the fragment it was created with every time it is invoked.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
