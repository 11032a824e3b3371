/*
 * Carries two required string arguments, titleId and titleName, converting them to and from a
 * Bundle or a SavedStateHandle under the same keys. Both readers throw IllegalArgumentException
 * for a missing key and for a key mapped to null. So a constructed instance always holds two
 * non-null strings, and a bad argument set fails at read time instead of later.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class BulkBuyingStoryFragmentArgs(
    val titleId: String,
    val titleName: String
) : NavArgs {
    /**
     * These keys must match the ones read by fromBundle and fromSavedStateHandle, or a round trip
     * fails with a missing-argument error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("titleId", this.titleId)
        result.set("titleName", this.titleName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BulkBuyingStoryFragmentArgs {
            bundle.classLoader = BulkBuyingStoryFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from one stored as null, so each case gets its
            // own message. Both cases end in an exception.
            val __titleId : String?
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getString("titleId")
                if (__titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            // Checked only after titleId passes, so when both keys are absent the error names
            // titleId.
            val __titleName : String?
            if (bundle.containsKey("titleName")) {
                __titleName = bundle.getString("titleName")
                if (__titleName == null) {
                    throw IllegalArgumentException("Argument \"titleName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleName\" is missing and does not have an android:defaultValue")
            }
            return BulkBuyingStoryFragmentArgs(__titleId, __titleName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BulkBuyingStoryFragmentArgs {
            // Applies the same checks as fromBundle, reading through the handle's indexed get. For
            // example, a handle holding titleId mapped to null throws the non-null message before
            // titleName is looked at.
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
            return BulkBuyingStoryFragmentArgs(__titleId, __titleName)
        }
    }
}
