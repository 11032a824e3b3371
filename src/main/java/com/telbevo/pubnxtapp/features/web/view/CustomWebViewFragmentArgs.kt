/*
 * Carries the launch options of CustomWebViewFragment and converts them to and from a Bundle or a
 * SavedStateHandle using the same eight string keys. toBundle and toSavedStateHandle write every
 * field. fromBundle and fromSavedStateHandle read the fields back, require goToUrl and title, and
 * give each missing boolean the same default the constructor uses, so writing and then reading
 * yields an equal instance. A missing or null required value raises IllegalArgumentException
 * instead of producing a partial object.
 */
package com.telbevo.pubnxtapp.features.web.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * goToUrl and title have no defaults and must be supplied. With only those two set, showHome,
 * useAuthToken, footer, swipeRefresh and goBack are true and fromMyPage is false.
 */
data class CustomWebViewFragmentArgs(
    val goToUrl: String,
    val title: String,
    val showHome: Boolean = true,
    val fromMyPage: Boolean = false,
    val useAuthToken: Boolean = true,
    val footer: Boolean = true,
    val swipeRefresh: Boolean = true,
    val goBack: Boolean = true
) : NavArgs {
    /**
     * Writes all eight fields, defaults included, so fromBundle never needs its fallbacks for a
     * Bundle made here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("goToUrl", this.goToUrl)
        result.putString("title", this.title)
        result.putBoolean("showHome", this.showHome)
        result.putBoolean("fromMyPage", this.fromMyPage)
        result.putBoolean("useAuthToken", this.useAuthToken)
        result.putBoolean("footer", this.footer)
        result.putBoolean("swipeRefresh", this.swipeRefresh)
        result.putBoolean("goBack", this.goBack)
        return result
    }

    /**
     * Uses the same keys and values as toBundle, for code that reads arguments from a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("goToUrl", this.goToUrl)
        result.set("title", this.title)
        result.set("showHome", this.showHome)
        result.set("fromMyPage", this.fromMyPage)
        result.set("useAuthToken", this.useAuthToken)
        result.set("footer", this.footer)
        result.set("swipeRefresh", this.swipeRefresh)
        result.set("goBack", this.goBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomWebViewFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.setClassLoader(CustomWebViewFragmentArgs::class.java.getClassLoader())
            // A required string is rejected both when its key is absent and when the key maps to
            // null. For example, the activity always puts goToUrl, so an intent without the URL
            // extra gets the null-value message rather than the missing-argument one.
            val __goToUrl : String?
            if (bundle.containsKey("goToUrl")) {
                __goToUrl = bundle.getString("goToUrl")
                if (__goToUrl == null) {
                    throw IllegalArgumentException("Argument \"goToUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goToUrl\" is missing and does not have an android:defaultValue")
            }
            // title is checked only after goToUrl passes, so when both are missing the goToUrl
            // error is the one raised.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Each boolean takes the stored value when its key exists and the default otherwise;
            // Bundle.getBoolean returns a primitive, so no null check applies. Example: the
            // activity's bundle stores showHome as false, which is kept, while a bundle without
            // the key yields true.
            val __showHome : Boolean
            if (bundle.containsKey("showHome")) {
                __showHome = bundle.getBoolean("showHome")
            } else {
                __showHome = true
            }
            val __fromMyPage : Boolean
            if (bundle.containsKey("fromMyPage")) {
                __fromMyPage = bundle.getBoolean("fromMyPage")
            } else {
                // fromMyPage is the only boolean whose default is false.
                __fromMyPage = false
            }
            val __useAuthToken : Boolean
            if (bundle.containsKey("useAuthToken")) {
                __useAuthToken = bundle.getBoolean("useAuthToken")
            } else {
                __useAuthToken = true
            }
            val __footer : Boolean
            if (bundle.containsKey("footer")) {
                __footer = bundle.getBoolean("footer")
            } else {
                __footer = true
            }
            val __swipeRefresh : Boolean
            if (bundle.containsKey("swipeRefresh")) {
                __swipeRefresh = bundle.getBoolean("swipeRefresh")
            } else {
                __swipeRefresh = true
            }
            val __goBack : Boolean
            if (bundle.containsKey("goBack")) {
                __goBack = bundle.getBoolean("goBack")
            } else {
                __goBack = true
            }
            // The arguments are positional and the six trailing booleans share one type, so a
            // reordered constructor would still compile here but would swap values.
            return CustomWebViewFragmentArgs(__goToUrl, __title, __showHome, __fromMyPage,
                    __useAuthToken, __footer, __swipeRefresh, __goBack)
        }

        /**
         * Mirrors fromBundle, but a SavedStateHandle can hold null under a boolean key, so each
         * boolean also gets a null check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CustomWebViewFragmentArgs {
            val __goToUrl : String?
            if (savedStateHandle.contains("goToUrl")) {
                __goToUrl = savedStateHandle["goToUrl"]
                if (__goToUrl == null) {
                    throw IllegalArgumentException("Argument \"goToUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"goToUrl\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __showHome : Boolean?
            if (savedStateHandle.contains("showHome")) {
                // A key that is present but holds null is rejected rather than replaced by the
                // default; only a missing key yields true.
                __showHome = savedStateHandle["showHome"]
                if (__showHome == null) {
                    throw IllegalArgumentException("Argument \"showHome\" of type boolean does not support null values")
                }
            } else {
                __showHome = true
            }
            val __fromMyPage : Boolean?
            if (savedStateHandle.contains("fromMyPage")) {
                __fromMyPage = savedStateHandle["fromMyPage"]
                if (__fromMyPage == null) {
                    throw IllegalArgumentException("Argument \"fromMyPage\" of type boolean does not support null values")
                }
            } else {
                __fromMyPage = false
            }
            val __useAuthToken : Boolean?
            if (savedStateHandle.contains("useAuthToken")) {
                __useAuthToken = savedStateHandle["useAuthToken"]
                if (__useAuthToken == null) {
                    throw IllegalArgumentException("Argument \"useAuthToken\" of type boolean does not support null values")
                }
            } else {
                __useAuthToken = true
            }
            val __footer : Boolean?
            if (savedStateHandle.contains("footer")) {
                __footer = savedStateHandle["footer"]
                if (__footer == null) {
                    throw IllegalArgumentException("Argument \"footer\" of type boolean does not support null values")
                }
            } else {
                __footer = true
            }
            val __swipeRefresh : Boolean?
            if (savedStateHandle.contains("swipeRefresh")) {
                __swipeRefresh = savedStateHandle["swipeRefresh"]
                if (__swipeRefresh == null) {
                    throw IllegalArgumentException("Argument \"swipeRefresh\" of type boolean does not support null values")
                }
            } else {
                __swipeRefresh = true
            }
            val __goBack : Boolean?
            if (savedStateHandle.contains("goBack")) {
                __goBack = savedStateHandle["goBack"]
                if (__goBack == null) {
                    throw IllegalArgumentException("Argument \"goBack\" of type boolean does not support null values")
                }
            } else {
                __goBack = true
            }
            return CustomWebViewFragmentArgs(__goToUrl, __title, __showHome, __fromMyPage,
                    __useAuthToken, __footer, __swipeRefresh, __goBack)
        }
    }
}
