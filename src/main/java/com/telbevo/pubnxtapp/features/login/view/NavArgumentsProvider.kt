package com.telbevo.pubnxtapp.features.login.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Nav Arguments Provider
 */
class NavArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Supplies the fragment's arguments bundle. When no arguments were set, it throws
     * IllegalStateException naming the fragment.
     */
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
