/*
 * Carries the login screen's three navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the same string keys. The to-methods write every field unconditionally
 * and the from-methods read them back, so a round trip gives an equal instance. loginToken must
 * exist as a key in both sources even though its value may be null, while the two flags fall back
 * to false when their keys are absent.
 */
package com.telbevo.pubnxtapp.features.login.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val loginToken: String?,
    val fromPurchaseVolume: Boolean = false,
    val shouldReturnPrevScreen: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null token is stored as is, so fromBundle later finds the key and returns null rather
        // than throwing.
        result.putString("loginToken", this.loginToken)
        result.putBoolean("fromPurchaseVolume", this.fromPurchaseVolume)
        result.putBoolean("shouldReturnPrevScreen", this.shouldReturnPrevScreen)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("loginToken", this.loginToken)
        result.set("fromPurchaseVolume", this.fromPurchaseVolume)
        result.set("shouldReturnPrevScreen", this.shouldReturnPrevScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its values, before any of them are
            // read.
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __loginToken : String?
            if (bundle.containsKey("loginToken")) {
                __loginToken = bundle.getString("loginToken")
            } else {
                throw IllegalArgumentException("Required argument \"loginToken\" is missing and does not have an android:defaultValue")
            }
            val __fromPurchaseVolume : Boolean
            // getBoolean is only reached when the key exists; for example, a bundle holding just
            // loginToken="abc" gives LoginFragmentArgs("abc", false, false).
            if (bundle.containsKey("fromPurchaseVolume")) {
                __fromPurchaseVolume = bundle.getBoolean("fromPurchaseVolume")
            } else {
                __fromPurchaseVolume = false
            }
            val __shouldReturnPrevScreen : Boolean
            if (bundle.containsKey("shouldReturnPrevScreen")) {
                __shouldReturnPrevScreen = bundle.getBoolean("shouldReturnPrevScreen")
            } else {
                __shouldReturnPrevScreen = false
            }
            return LoginFragmentArgs(__loginToken, __fromPurchaseVolume, __shouldReturnPrevScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __loginToken : String?
            if (savedStateHandle.contains("loginToken")) {
                __loginToken = savedStateHandle.get<String?>("loginToken")
            } else {
                throw IllegalArgumentException("Required argument \"loginToken\" is missing and does not have an android:defaultValue")
            }
            val __fromPurchaseVolume : Boolean?
            if (savedStateHandle.contains("fromPurchaseVolume")) {
                __fromPurchaseVolume = savedStateHandle.get<Boolean?>("fromPurchaseVolume")
                // Unlike fromBundle, a stored null is rejected here, because the constructor takes
                // a non-null Boolean for this flag.
                if (__fromPurchaseVolume == null) {
                    throw IllegalArgumentException("Argument \"fromPurchaseVolume\" of type boolean does not support null values")
                }
            } else {
                __fromPurchaseVolume = false
            }
            val __shouldReturnPrevScreen : Boolean?
            if (savedStateHandle.contains("shouldReturnPrevScreen")) {
                __shouldReturnPrevScreen = savedStateHandle.get<Boolean?>("shouldReturnPrevScreen")
                if (__shouldReturnPrevScreen == null) {
                    throw IllegalArgumentException("Argument \"shouldReturnPrevScreen\" of type boolean does not support null values")
                }
            } else {
                __shouldReturnPrevScreen = false
            }
            return LoginFragmentArgs(__loginToken, __fromPurchaseVolume, __shouldReturnPrevScreen)
        }
    }
}
