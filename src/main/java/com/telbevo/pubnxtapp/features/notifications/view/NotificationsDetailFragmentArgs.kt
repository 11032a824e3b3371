/*
 * Holds the one required integer argument, infoPageId, for the notification detail screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle, always under the key
 * "infoPageId". The to-methods write the key and the companion's from-methods read it back, so
 * both sides must use exactly that string. A missing value makes the from-methods throw
 * IllegalArgumentException rather than fall back to a default.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationsDetailFragmentArgs(
    val infoPageId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("infoPageId", this.infoPageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("infoPageId", this.infoPageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsDetailFragmentArgs {
            bundle.classLoader = NotificationsDetailFragmentArgs::class.java.classLoader
            val __infoPageId : Int
            // The key check is needed because Bundle.getInt returns 0 for an absent key, so a
            // missing argument would otherwise become page id 0 without any error.
            if (bundle.containsKey("infoPageId")) {
                __infoPageId = bundle.getInt("infoPageId")
            } else {
                throw IllegalArgumentException("Required argument \"infoPageId\" is missing and does not have an android:defaultValue")
            }
            return NotificationsDetailFragmentArgs(__infoPageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationsDetailFragmentArgs {
            val __infoPageId : Int?
            if (savedStateHandle.contains("infoPageId")) {
                __infoPageId = savedStateHandle["infoPageId"]
                // The handle stores untyped values, so a key that is present but mapped to null is
                // rejected separately from an absent key. After this check, the val smart-casts to
                // Int for the constructor.
                if (__infoPageId == null) {
                    throw IllegalArgumentException("Argument \"infoPageId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"infoPageId\" is missing and does not have an android:defaultValue")
            }
            return NotificationsDetailFragmentArgs(__infoPageId)
        }
    }
}
