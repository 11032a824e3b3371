/*
 * Carries the mission dialog's two navigation arguments, a UserFlow and the notDispCheckbox flag,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "userFlow" and
 * "notDispCheckbox". toBundle pairs with fromBundle, and toSavedStateHandle with
 * fromSavedStateHandle, so the key strings must stay identical within each pair. UserFlow is
 * stored as Parcelable if its class implements Parcelable, otherwise as Serializable; any other
 * type makes every conversion throw UnsupportedOperationException. Reading needs both keys
 * present, because neither argument has a default.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.common.enums.UserFlow
import java.io.Serializable

data class MissionDialogFragmentArgs(
    val userFlow: UserFlow,
    val notDispCheckbox: Boolean
) : NavArgs {
    /**
     * The Parcelable check runs first, so a UserFlow class that implements both interfaces is
     * always written with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java)) {
            result.putParcelable("userFlow", this.userFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
            result.putSerializable("userFlow", this.userFlow as Serializable)
        } else {
            throw UnsupportedOperationException(UserFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("notDispCheckbox", this.notDispCheckbox)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so
     * fromSavedStateHandle reads this result back into an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java)) {
            result.set("userFlow", this.userFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
            result.set("userFlow", this.userFlow as Serializable)
        } else {
            throw UnsupportedOperationException(UserFlow::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("notDispCheckbox", this.notDispCheckbox)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissionDialogFragmentArgs {
            // The class loader is set before any read, so the Bundle can rebuild a Parcelable
            // UserFlow using this app's classes.
            bundle.classLoader = MissionDialogFragmentArgs::class.java.classLoader
            val __userFlow : UserFlow?
            if (bundle.containsKey("userFlow")) {
                if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
                    // bundle.get returns whatever value was stored, so the cast throws
                    // ClassCastException if the key holds another type, and a stored null is
                    // rejected just below.
                    __userFlow = bundle.get("userFlow") as UserFlow?
                } else {
                    throw UnsupportedOperationException(UserFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userFlow == null) {
                    throw IllegalArgumentException("""Argument "userFlow" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userFlow\" is missing and does not have an android:defaultValue")
            }
            val __notDispCheckbox : Boolean
            if (bundle.containsKey("notDispCheckbox")) {
                // The containsKey check is needed because getBoolean returns false for a missing
                // key, which would hide a missing argument.
                __notDispCheckbox = bundle.getBoolean("notDispCheckbox")
            } else {
                throw IllegalArgumentException("Required argument \"notDispCheckbox\" is missing and does not have an android:defaultValue")
            }
            return MissionDialogFragmentArgs(__userFlow, __notDispCheckbox)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MissionDialogFragmentArgs {
            val __userFlow : UserFlow?
            if (savedStateHandle.contains("userFlow")) {
                if (Parcelable::class.java.isAssignableFrom(UserFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserFlow::class.java)) {
                    __userFlow = savedStateHandle.get<UserFlow>("userFlow")
                } else {
                    throw UnsupportedOperationException(UserFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userFlow == null) {
                    throw IllegalArgumentException("""Argument "userFlow" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userFlow\" is missing and does not have an android:defaultValue")
            }
            // This is nullable because the handle can hold an explicit null under the key; that
            // case throws instead of being read as false.
            val __notDispCheckbox : Boolean?
            if (savedStateHandle.contains("notDispCheckbox")) {
                __notDispCheckbox = savedStateHandle["notDispCheckbox"]
                if (__notDispCheckbox == null) {
                    throw IllegalArgumentException("""Argument "notDispCheckbox" of type boolean does not support null values""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notDispCheckbox\" is missing and does not have an android:defaultValue")
            }
            return MissionDialogFragmentArgs(__userFlow, __notDispCheckbox)
        }
    }
}
