/*
 * Holds the single required thumbnailUrl argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both use the key thumbnailUrl, so each write-and-read pair round-trips. Both
 * readers reject a missing key or a null value with IllegalArgumentException instead of building
 * an instance.
 */
package com.telbevo.pubnxtapp.features.dialog.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThumbnailDialogFragmentArgs(
  val thumbnailUrl: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("thumbnailUrl", this.thumbnailUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("thumbnailUrl", this.thumbnailUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThumbnailDialogFragmentArgs {
      // Sets the class loader before reading, so the bundle unmarshals its contents with this
      // app's classes.
      bundle.classLoader = ThumbnailDialogFragmentArgs::class.java.classLoader
      val __thumbnailUrl : String?
      if (bundle.containsKey("thumbnailUrl")) {
        __thumbnailUrl = bundle.getString("thumbnailUrl")
        // A key that is present but holds null, for example putString("thumbnailUrl", null), fails
        // here rather than producing a non-null field that holds null.
        if (__thumbnailUrl == null) {
          throw IllegalArgumentException("Argument \"thumbnailUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
      }
      return ThumbnailDialogFragmentArgs(__thumbnailUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThumbnailDialogFragmentArgs {
      val __thumbnailUrl : String?
      if (savedStateHandle.contains("thumbnailUrl")) {
        __thumbnailUrl = savedStateHandle["thumbnailUrl"]
        if (__thumbnailUrl == null) {
          throw IllegalArgumentException("Argument \"thumbnailUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
      }
      return ThumbnailDialogFragmentArgs(__thumbnailUrl)
    }
  }
}
