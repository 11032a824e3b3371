/*
 * Converts the three arguments of a title volume list screen between a typed value and either a
 * Bundle or a SavedStateHandle. The write methods and the read methods use the same string keys
 * ("titleId", "titleName", "type"), so a key renamed on one side must be renamed on the other. On
 * reading, titleId and titleName are required and non-null, while a missing type falls back to
 * NODESIGNATION, the same default the constructor uses.
 */
package com.telbevo.pubnxtapp.features.title.volume.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Holds the arguments; the default for type applies only when a caller omits it, and fromBundle
 * and fromSavedStateHandle repeat that default explicitly.
 */
data class TitleVolumeListFragmentArgs(
        val titleId: String,
        val titleName: String,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("titleId", this@TitleVolumeListFragmentArgs.titleId)
            putString("titleName", this@TitleVolumeListFragmentArgs.titleName)
            // The enum is stored as a Parcelable if its class implements Parcelable, otherwise as
            // a Serializable; if it is neither, no "type" entry is written, and reading it back
            // yields NODESIGNATION instead of the stored value.
            if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                putParcelable("type", this@TitleVolumeListFragmentArgs.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                putSerializable("type", this@TitleVolumeListFragmentArgs.type as Serializable)
            }
        }
    }

    /**
     * Writes the same keys and the same type-storage choice as toBundle, so either container can
     * be read back by the matching from method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("titleId", this@TitleVolumeListFragmentArgs.titleId)
            set("titleName", this@TitleVolumeListFragmentArgs.titleName)
            if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                set("type", this@TitleVolumeListFragmentArgs.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                set("type", this@TitleVolumeListFragmentArgs.type as Serializable)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TitleVolumeListFragmentArgs {
            // The class loader is set before any value is read, so that a Parcelable or
            // Serializable "type" value of this app's class can be restored from the bundle.
            bundle.classLoader = TitleVolumeListFragmentArgs::class.java.classLoader
            val titleId : String?
            if (bundle.containsKey("titleId")) {
                titleId = bundle.getString("titleId")
                if (titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val titleName : String?
            if (bundle.containsKey("titleName")) {
                titleName = bundle.getString("titleName")
                if (titleName == null) {
                    throw IllegalArgumentException("Argument \"titleName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleName\" is missing and does not have an android:defaultValue")
            }
            val type : TitleInformationTabSelectType
            if (bundle.containsKey("type")) {
                // The same Parcelable or Serializable test used when writing decides whether a
                // stored "type" can be read at all; if neither holds, an
                // UnsupportedOperationException is thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) || Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)){
                    // A null value fails the elvis operator and throws IllegalArgumentException,
                    // while a value of some other class fails the cast itself.
                    type = bundle.get("type") as TitleInformationTabSelectType?
                            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Absent key: for example, a bundle holding only titleId "1" and titleName "A"
                // gives Args("1", "A", NODESIGNATION).
                type = TitleInformationTabSelectType.NODESIGNATION
            }
            return TitleVolumeListFragmentArgs(titleId, titleName, type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle): TitleVolumeListFragmentArgs {
            val titleId : String?
            if (savedStateHandle.contains("titleId")) {
                titleId = savedStateHandle["titleId"]
                if (titleId == null) {
                  throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val titleName : String?
            if (savedStateHandle.contains("titleName")) {
                titleName = savedStateHandle["titleName"]
                if (titleName == null) {
                  throw IllegalArgumentException("Argument \"titleName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleName\" is missing and does not have an android:defaultValue")
            }
            val type : TitleInformationTabSelectType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) || Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)){
                    // The handle's generic get is typed from the declared variable, so the value
                    // is taken as a TitleInformationTabSelectType without an explicit cast.
                    type = savedStateHandle["type"]
                    if (type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                type = TitleInformationTabSelectType.NODESIGNATION
            }
            return TitleVolumeListFragmentArgs(titleId, titleName, type)
        }
    }
}
