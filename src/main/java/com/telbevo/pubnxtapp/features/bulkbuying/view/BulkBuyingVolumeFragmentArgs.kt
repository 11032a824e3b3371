/*
 * Carries the title ID and title name for the bulk buying volume screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "titleId" and "titleName". The directions
 * mirror each other: toBundle pairs with fromBundle, and toSavedStateHandle with
 * fromSavedStateHandle. The key strings must therefore stay identical across all four methods.
 * Both readers reject a missing key or a null value with IllegalArgumentException, since neither
 * property is nullable and neither has a default.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BulkBuyingVolumeFragmentArgs(
    val titleId: String,
    val titleName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["titleId"] = this.titleId
        result["titleName"] = this.titleName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BulkBuyingVolumeFragmentArgs {
            // Set before any key is read, so the Bundle unpacks its values with this class's
            // loader.
            bundle.classLoader = BulkBuyingVolumeFragmentArgs::class.java.classLoader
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
            return BulkBuyingVolumeFragmentArgs(__titleId, __titleName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BulkBuyingVolumeFragmentArgs {
            // Applies the same two checks as fromBundle to the handle's keys, so restoring from
            // saved state fails the same way for missing or null values.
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
            return BulkBuyingVolumeFragmentArgs(__titleId, __titleName)
        }
    }
}
