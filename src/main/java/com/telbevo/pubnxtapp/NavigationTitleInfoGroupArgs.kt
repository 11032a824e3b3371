/*
 * Carries the one required argument, titleId, a TitleMiniModel, between a navigation Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "titleId", and fromBundle and fromSavedStateHandle read that key back, so the string must match
 * in all four. Each path checks at run time whether TitleMiniModel is Parcelable or Serializable
 * and throws UnsupportedOperationException if it is neither; on read, a missing or null value
 * throws IllegalArgumentException.
 */
package com.telbevo.pubnxtapp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

data class NavigationTitleInfoGroupArgs(
  val titleId: TitleMiniModel,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      result.putParcelable("titleId", this.titleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      result.putSerializable("titleId", this.titleId as Serializable)
    } else {
      throw UnsupportedOperationException(TitleMiniModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      // The same type test and order as toBundle apply, so both forms store the value the same
      // way.
      result.set("titleId", this.titleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      result.set("titleId", this.titleId as Serializable)
    } else {
      throw UnsupportedOperationException(TitleMiniModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavigationTitleInfoGroupArgs {
      // Gives the Bundle this class's loader so it can unparcel the stored TitleMiniModel, which
      // is one of the app's own classes.
      bundle.setClassLoader(NavigationTitleInfoGroupArgs::class.java.getClassLoader())
      val __titleId : TitleMiniModel?
      if (bundle.containsKey("titleId")) {
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          // Both storage forms come back through the untyped get and a cast, so how the value was
          // written does not matter when it is read.
          __titleId = bundle.get("titleId") as TitleMiniModel?
        } else {
          throw UnsupportedOperationException(TitleMiniModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, which
        // keeps titleId non-null.
        if (__titleId == null) {
          throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
      }
      return NavigationTitleInfoGroupArgs(__titleId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavigationTitleInfoGroupArgs {
      val __titleId : TitleMiniModel?
      if (savedStateHandle.contains("titleId")) {
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          // The indexed get infers TitleMiniModel? from the declared type; unlike fromBundle,
          // there is no class loader step here.
          __titleId = savedStateHandle["titleId"]
        } else {
          throw UnsupportedOperationException(TitleMiniModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__titleId == null) {
          throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
      }
      return NavigationTitleInfoGroupArgs(__titleId)
    }
  }
}
