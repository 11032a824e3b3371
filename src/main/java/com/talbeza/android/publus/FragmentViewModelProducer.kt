/*
 * Supplies the same fragment each time it is invoked, for use as an owner producer.
 */
package com.talbeza.android.publus

import androidx.fragment.app.Fragment

class FragmentViewModelProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
