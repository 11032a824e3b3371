/*
 * Carries the one required titleId argument for the title detail screen and converts it to and
 * from a Bundle or a SavedStateHandle under the same "titleId" key. The from-methods reject both a
 * missing key and a stored null with IllegalArgumentException, so every instance holds a non-null
 * id. The to-methods write that key back, so converting an instance out and reading it back in
 * gives an equal instance.
 */
package com.telbevo.pubnxtapp.features.title.detail.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TitleDetailFragmentArgs(
  val titleId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("titleId", this.titleId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("titleId", this.titleId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TitleDetailFragmentArgs {
      // Sets the class loader before reading so that values unparceled from the bundle resolve
      // against this app's classes.
      bundle.setClassLoader(TitleDetailFragmentArgs::class.java.classLoader)
      val __titleId : String?
      if (bundle.containsKey("titleId")) {
        __titleId = bundle.getString("titleId")
        // A key that is present but holds null fails with its own message, apart from a missing
        // key, so callers can tell the two cases apart.
        if (__titleId == null) {
          throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
      }
      return TitleDetailFragmentArgs(__titleId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TitleDetailFragmentArgs {
      val __titleId : String?
      if (savedStateHandle.contains("titleId")) {
        __titleId = savedStateHandle["titleId"]
        if (__titleId == null) {
          throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
      }
      return TitleDetailFragmentArgs(__titleId)
    }
  }
}
