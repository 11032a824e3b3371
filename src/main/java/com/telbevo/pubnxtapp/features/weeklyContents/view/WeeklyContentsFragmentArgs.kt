/*
 * Carries the one navigation argument of the weekly contents screen, the starting DayOfWeek, and
 * converts it to and from a Bundle or a SavedStateHandle. The writers and readers share the key
 * "startPage". toBundle and toSavedStateHandle store the value as Parcelable or Serializable,
 * depending on what DayOfWeek implements. fromBundle and fromSavedStateHandle read it back. A
 * missing key falls back to DayOfWeek.NOW, while a key that is present but holds null is rejected
 * with IllegalArgumentException.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.common.enums.DayOfWeek
import java.io.Serializable

/**
 * NOW here is the same value both readers use when the key is absent, so a default instance and an
 * empty Bundle decode alike.
 */
data class WeeklyContentsFragmentArgs(
    val startPage: DayOfWeek = DayOfWeek.NOW,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. If it implements neither, no entry is written, and a reader would then fall
        // back to NOW.
        if (Parcelable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
            result.putParcelable("startPage", this.startPage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
            result.putSerializable("startPage", this.startPage as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
            result.set("startPage", this.startPage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
            result.set("startPage", this.startPage as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeeklyContentsFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // classes stored in it.
            bundle.setClassLoader(WeeklyContentsFragmentArgs::class.java.classLoader)
            val __startPage : DayOfWeek?
            if (bundle.containsKey("startPage")) {
                if (Parcelable::class.java.isAssignableFrom(DayOfWeek::class.java) ||
                    Serializable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
                    // bundle.get returns whatever was stored under the key, Parcelable or
                    // Serializable alike, so one cast covers both branches of toBundle.
                    __startPage = bundle.get("startPage") as DayOfWeek?
                    if (__startPage == null) {
                        throw IllegalArgumentException("Argument \"startPage\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DayOfWeek::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __startPage = DayOfWeek.NOW
            }
            return WeeklyContentsFragmentArgs(__startPage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WeeklyContentsFragmentArgs {
            val __startPage : DayOfWeek?
            if (savedStateHandle.contains("startPage")) {
                if (Parcelable::class.java.isAssignableFrom(DayOfWeek::class.java) ||
                    Serializable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
                    // The indexed get takes its DayOfWeek? type from the declared variable, so no
                    // cast is written; unlike fromBundle, no class loader is set first.
                    __startPage = savedStateHandle["startPage"]
                    if (__startPage == null) {
                        throw IllegalArgumentException("Argument \"startPage\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DayOfWeek::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __startPage = DayOfWeek.NOW
            }
            return WeeklyContentsFragmentArgs(__startPage)
        }
    }
}
