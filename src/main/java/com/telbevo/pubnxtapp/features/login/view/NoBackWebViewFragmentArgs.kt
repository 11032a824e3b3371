/*
 * Holds the single goToUrl argument for the web view fragment and converts it to and from a Bundle
 * or a SavedStateHandle. goToUrl is non-null: a missing key falls back to the empty string, while
 * a key present with a null value is rejected.
 */
package com.telbevo.pubnxtapp.features.login.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NoBackWebViewFragmentArgs(
    val goToUrl: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("goToUrl", this.goToUrl)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("goToUrl", this.goToUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoBackWebViewFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.setClassLoader(NoBackWebViewFragmentArgs::class.java.classLoader)
            val __goToUrl : String?
            if (bundle.containsKey("goToUrl")) {
                __goToUrl = bundle.getString("goToUrl")
                // For example, a bundle built with putString("goToUrl", null) throws here, whereas
                // a bundle without the key yields goToUrl = "".
                if (__goToUrl == null) {
                    throw IllegalArgumentException("Argument \"goToUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __goToUrl = ""
            }
            return NoBackWebViewFragmentArgs(__goToUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NoBackWebViewFragmentArgs {
            val __goToUrl : String?
            if (savedStateHandle.contains("goToUrl")) {
                // Reads through the indexing operator and applies the same null rule as
                // fromBundle.
                __goToUrl = savedStateHandle["goToUrl"]
                if (__goToUrl == null) {
                    throw IllegalArgumentException("Argument \"goToUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                __goToUrl = ""
            }
            return NoBackWebViewFragmentArgs(__goToUrl)
        }
    }
}
