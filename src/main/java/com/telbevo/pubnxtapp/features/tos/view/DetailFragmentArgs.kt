/*
 * Reads and writes a single integer navigation argument, goToUrl, to and from a Bundle or a
 * SavedStateHandle. Both the to* writers and the from* readers use the key "goToUrl", so each pair
 * round-trips, and a missing key gives 0.
 */
package com.telbevo.pubnxtapp.features.tos.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DetailFragmentArgs(
    val goToUrl: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("goToUrl", this.goToUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("goToUrl", this.goToUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(DetailFragmentArgs::class.java.getClassLoader())
            val __goToUrl : Int
            // An absent key falls back to 0, the same as the constructor default, so an empty
            // Bundle yields DetailFragmentArgs(0).
            if (bundle.containsKey("goToUrl")) {
                __goToUrl = bundle.getInt("goToUrl")
            } else {
                __goToUrl = 0
            }
            return DetailFragmentArgs(__goToUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailFragmentArgs {
            val __goToUrl : Int?
            if (savedStateHandle.contains("goToUrl")) {
                __goToUrl = savedStateHandle["goToUrl"]
                // A key that is present but maps to null is rejected here rather than defaulted,
                // which differs from the absent-key case.
                if (__goToUrl == null) {
                    throw IllegalArgumentException("Argument \"goToUrl\" of type integer does not support null values")
                }
            } else {
                __goToUrl = 0
            }
            return DetailFragmentArgs(__goToUrl)
        }
    }
}
