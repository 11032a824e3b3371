/*
 * Holds the single required navigation argument, a non-null feature id string. It converts that
 * argument to and from a Bundle or a SavedStateHandle, always under the key "specialFeatureId".
 * Both readers throw IllegalArgumentException when the key is absent or maps to null, so every
 * instance carries a real id.
 */
package com.telbevo.pubnxtapp.features.specialfeature.view

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SpecialFeatureFragmentArgs(
  val specialFeatureId: String
) : NavArgs {
  /**
   * Writes the same key that fromBundle reads, so the two round-trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("specialFeatureId", this.specialFeatureId)
    return result
  }

  /**
   * Restricted to the androidx library group, so app code reaches this state through the library
   * rather than by calling it directly.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("specialFeatureId", this.specialFeatureId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpecialFeatureFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(SpecialFeatureFragmentArgs::class.java.classLoader)
      val __specialFeatureId : String?
      if (bundle.containsKey("specialFeatureId")) {
        __specialFeatureId = bundle.getString("specialFeatureId")
        // getString also yields null when the key holds a non-String value, so that case is
        // rejected here too.
        if (__specialFeatureId == null) {
          throw IllegalArgumentException("Argument \"specialFeatureId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"specialFeatureId\" is missing and does not have an android:defaultValue")
      }
      return SpecialFeatureFragmentArgs(__specialFeatureId)
    }

    /**
     * Works like fromBundle but reads from a SavedStateHandle, with the same two failure cases.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpecialFeatureFragmentArgs {
      val __specialFeatureId : String?
      if (savedStateHandle.contains("specialFeatureId")) {
        __specialFeatureId = savedStateHandle["specialFeatureId"]
        if (__specialFeatureId == null) {
          throw IllegalArgumentException("Argument \"specialFeatureId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"specialFeatureId\" is missing and does not have an android:defaultValue")
      }
      return SpecialFeatureFragmentArgs(__specialFeatureId)
    }
  }
}
