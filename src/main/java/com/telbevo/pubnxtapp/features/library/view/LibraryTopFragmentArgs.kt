/*
 * Carries the library screen's starting page number as a navigation argument and converts it to
 * and from a Bundle or a SavedStateHandle under the key "position". An object written by either
 * writer and read back by the matching reader yields an equal object.
 */
package com.telbevo.pubnxtapp.features.library.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.R

data class LibraryTopFragmentArgs(
  val position: Int = R.integer.library_contents_type_reading_history
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LibraryTopFragmentArgs {
      bundle.setClassLoader(LibraryTopFragmentArgs::class.java.classLoader)
      val __position : Int
      // A missing key falls back to the default R.integer.library_contents_type_reading_history,
      // so an empty Bundle still builds args.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        __position = R.integer.library_contents_type_reading_history
      }
      return LibraryTopFragmentArgs(__position)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryTopFragmentArgs {
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        // A key that is present but holds null is rejected rather than defaulted, unlike the
        // absent-key case below.
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type reference does not support null values")
        }
      } else {
        __position = R.integer.library_contents_type_reading_history
      }
      return LibraryTopFragmentArgs(__position)
    }
  }
}
