/*
 * Carries the two required string navigation arguments, titleId and titleName, and converts them
 * to and from a Bundle and a SavedStateHandle under the same key names. The to methods write both
 * keys, and the from factories read them back. The from factories throw IllegalArgumentException
 * when a key is absent or holds null. A round trip through either container therefore returns an
 * equal instance, since both fields take part in data class equality.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BulkBuyingRentalStoryFragmentArgs(
    val titleId: String,
    val titleName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Key strings here must match those read in fromBundle, or the reverse conversion throws
        // for a missing argument.
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same key strings as the Bundle form, so fromSavedStateHandle reads back exactly
        // what this writes.
        val result = SavedStateHandle()
        result.set("titleId", this.titleId)
        result.set("titleName", this.titleName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BulkBuyingRentalStoryFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(BulkBuyingRentalStoryFragmentArgs::class.java.classLoader)
            // containsKey separates a missing key from a key mapped to null, so each case gets its
            // own error message; both still throw, and titleId is checked before titleName.
            val __titleId : String?
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getString("titleId")
                if (__titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val __titleName : String?
            if (bundle.containsKey("titleName")) {
                __titleName = bundle.getString("titleName")
                if (__titleName == null) {
                    throw IllegalArgumentException("Argument \"titleName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleName\" is missing and does not have an android:defaultValue")
            }
            return BulkBuyingRentalStoryFragmentArgs(__titleId, __titleName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BulkBuyingRentalStoryFragmentArgs {
            // As in fromBundle, contains tells an absent key from a stored null, and each throws
            // with its own message.
            val __titleId : String?
            if (savedStateHandle.contains("titleId")) {
                __titleId = savedStateHandle["titleId"]
                if (__titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val __titleName : String?
            if (savedStateHandle.contains("titleName")) {
                __titleName = savedStateHandle["titleName"]
                if (__titleName == null) {
                    throw IllegalArgumentException("Argument \"titleName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleName\" is missing and does not have an android:defaultValue")
            }
            return BulkBuyingRentalStoryFragmentArgs(__titleId, __titleName)
        }
    }
}
