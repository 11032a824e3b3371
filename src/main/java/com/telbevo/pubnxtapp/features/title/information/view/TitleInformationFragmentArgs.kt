/*
 * Carries the navigation arguments for the title information screen: one required TitleMiniModel
 * under the key "titleId" and two TitleInformationTabSelectType values, "type" and "tabPosition",
 * each defaulting to NODESIGNATION. toBundle and fromBundle convert to and from a Bundle, and
 * toSavedStateHandle and fromSavedStateHandle do the same with a SavedStateHandle. Both pairs use
 * the same three keys, so each writer's output can be read back by its matching reader. The
 * writers choose putParcelable or putSerializable by checking at runtime which interface the
 * declared class implements. The readers check that a key is present, then reject null, and fall
 * back to defaults only for the two optional keys.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * titleId holds a whole TitleMiniModel rather than a plain id value, and it has no default, so
 * callers must always supply it; leaving out type or tabPosition gives NODESIGNATION for that
 * value.
 */
data class TitleInformationFragmentArgs(
  val titleId: TitleMiniModel,
  val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
  val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
) : NavArgs {
  /**
   * Builds a new Bundle on every call. Parcelable is tested before Serializable, so a class that
   * implements both is stored with putParcelable. If TitleMiniModel implements neither, the call
   * throws UnsupportedOperationException before any key is written.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      result.putParcelable("titleId", this.titleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      result.putSerializable("titleId", this.titleId as Serializable)
    } else {
      throw UnsupportedOperationException(TitleMiniModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The optional values are always written, even when they equal the NODESIGNATION default, so a
    // reader finds the key present and uses the stored value instead of its own fallback.
    if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)
        ) {
      result.putSerializable("type", this.type as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
      result.putParcelable("tabPosition", this.tabPosition as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)
        ) {
      result.putSerializable("tabPosition", this.tabPosition as Serializable)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, but stores the values with set into a fresh SavedStateHandle,
   * which fromSavedStateHandle reads back under the same rules.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      result.set("titleId", this.titleId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
      result.set("titleId", this.titleId as Serializable)
    } else {
      throw UnsupportedOperationException(TitleMiniModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)
        ) {
      result.set("type", this.type as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
      result.set("tabPosition", this.tabPosition as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)
        ) {
      result.set("tabPosition", this.tabPosition as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TitleInformationFragmentArgs {
      // The class loader is set before any get so that Parcelable values such as TitleMiniModel
      // are unmarshalled with the application's classes instead of the default loader.
      bundle.classLoader = TitleInformationFragmentArgs::class.java.classLoader
      val __titleId : TitleMiniModel?
      if (bundle.containsKey("titleId")) {
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          // The stored value is cast directly to TitleMiniModel?, so a value of some other class
          // under this key throws ClassCastException here rather than the IllegalArgumentException
          // below.
          __titleId = bundle.get("titleId") as TitleMiniModel?
        } else {
          throw UnsupportedOperationException(TitleMiniModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__titleId == null) {
          throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
      }
      val __type : TitleInformationTabSelectType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          __type = bundle.get("type") as TitleInformationTabSelectType?
        } else {
          throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __type = TitleInformationTabSelectType.NODESIGNATION
      }
      val __tabPosition : TitleInformationTabSelectType?
      if (bundle.containsKey("tabPosition")) {
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          __tabPosition = bundle.get("tabPosition") as TitleInformationTabSelectType?
        } else {
          throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__tabPosition == null) {
          throw IllegalArgumentException("Argument \"tabPosition\" is marked as non-null but was passed a null value.")
        }
      } else {
        __tabPosition = TitleInformationTabSelectType.NODESIGNATION
      }
      return TitleInformationFragmentArgs(__titleId, __type, __tabPosition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TitleInformationFragmentArgs {
      val __titleId : TitleMiniModel?
      if (savedStateHandle.contains("titleId")) {
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          __titleId = savedStateHandle.get<TitleMiniModel?>("titleId")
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
      val __type : TitleInformationTabSelectType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          __type = savedStateHandle.get<TitleInformationTabSelectType?>("type")
        } else {
          throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        __type = TitleInformationTabSelectType.NODESIGNATION
      }
      val __tabPosition : TitleInformationTabSelectType?
      if (savedStateHandle.contains("tabPosition")) {
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) ||
            Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          __tabPosition = savedStateHandle.get<TitleInformationTabSelectType?>("tabPosition")
        } else {
          throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tabPosition == null) {
          throw IllegalArgumentException("Argument \"tabPosition\" is marked as non-null but was passed a null value")
        }
      } else {
        __tabPosition = TitleInformationTabSelectType.NODESIGNATION
      }
      return TitleInformationFragmentArgs(__titleId, __type, __tabPosition)
    }
  }
}
