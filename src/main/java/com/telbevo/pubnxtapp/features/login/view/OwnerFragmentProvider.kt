package com.telbevo.pubnxtapp.features.login.view

import androidx.fragment.app.Fragment

/**
 * Owner Fragment Provider
 */
class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment it was built with, to serve as a store owner.
     */
    override fun invoke(): Fragment = fragment
}
