/*
 * Carries the single titleId navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "titleId". Both readers treat a missing key as the constructor
 * default but reject a key that explicitly holds null, so a value written by toBundle or
 * toSavedStateHandle reads back unchanged.
 */
package com.telbevo.pubnxtapp.features.home.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(val titleId: String = "") : NavArgs {

    companion object {

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            val __titleId : String?
            if (savedStateHandle.contains("titleId")) {
                __titleId = savedStateHandle["titleId"]
                if (__titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value")
                }
            } else {
                __titleId = ""
            }
            return HomeFragmentArgs(__titleId)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Sets the class loader before reading so the bundle's contents can be unpacked with
            // this app's classes.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __titleId : String?
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getString("titleId")
                if (__titleId == null)
                {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __titleId = ""
            }
            return HomeFragmentArgs(__titleId)
        }

    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("titleId", this.titleId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["titleId"] = this.titleId
        return __result
    }
}
