/*
 * Packs the arguments for a story list screen and restores them, using one fixed string key per
 * property. Two storage forms are supported: a Bundle through toBundle/fromBundle and a
 * SavedStateHandle through toSavedStateHandle/fromSavedStateHandle. Writers and readers must use
 * the same keys. titleId and titleName are required. currentStoryDispOrder falls back to 0 and
 * type falls back to NODESIGNATION when their keys are absent.
 */
package com.telbevo.pubnxtapp.features.title.story.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import java.io.Serializable

/**
 * These constructor defaults match the fallbacks used by both readers below. An omitted key and an
 * omitted constructor argument therefore produce the same value.
 */
data class TitleStoryListFragmentArgs(
    val titleId: String,
    val titleName: String,
    val currentStoryDispOrder: Int = 0,
    val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
) : NavArgs {
    /**
     * Writes every property under a key equal to its name, so fromBundle can rebuild an equal
     * instance from the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        result.putInt("currentStoryDispOrder", this.currentStoryDispOrder)
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. If the type implements neither, no "type" entry is written, and the readers
        // then fall back to NODESIGNATION.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        }

        return result
    }

    /**
     * Uses the same keys as toBundle, so the result can be read back with fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["titleId"] = this.titleId
        result["titleName"] = this.titleName
        result["currentStoryDispOrder"] = this.currentStoryDispOrder
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result["type"] = this.type as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result["type"] = this.type as Serializable
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TitleStoryListFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before reading, so that a
            // stored Parcelable "type" value can be unmarshalled.
            bundle.classLoader = TitleStoryListFragmentArgs::class.java.classLoader
            var type: TitleInformationTabSelectType?
            if (bundle.containsKey("titleId")) {
                // A key that is present but holds null fails with its own message, separate from
                // the missing-key message further down.
                val titleId = bundle.getString("titleId") ?: throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                
                if (bundle.containsKey("titleName")) {
                    val titleName = bundle.getString("titleName") ?: throw IllegalArgumentException("Argument \"titleName\" is marked as non-null but was passed a null value.")
                    
                    // Example: a Bundle holding only titleId "a" and titleName "b" yields
                    // currentStoryDispOrder 0 and type NODESIGNATION.
                    val currentStoryDispOrder = if (bundle.containsKey("currentStoryDispOrder")) {
                        bundle.getInt("currentStoryDispOrder")
                    } else {
                        0
                    }
                    
                    if (bundle.containsKey("type")) {
                        // Fails early with UnsupportedOperationException when the type could never
                        // have been written into a Bundle in the first place.
                        if (!Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) && !Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                            throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }

                        // Bundle.get returns an untyped value. A value of some other class stored
                        // under "type" makes this cast throw ClassCastException, not the
                        // IllegalArgumentException below.
                        type = bundle.get("type") as TitleInformationTabSelectType?
                        if (type == null) {
                            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        type = TitleInformationTabSelectType.NODESIGNATION
                    }

                    return TitleStoryListFragmentArgs(titleId, titleName, currentStoryDispOrder, type)
                } else {
                    throw IllegalArgumentException("Required argument \"titleName\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TitleStoryListFragmentArgs {
            var type: TitleInformationTabSelectType
            if (savedStateHandle.contains("titleId")) {
                val titleId = savedStateHandle.get<String>("titleId") ?: throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value")

                if (savedStateHandle.contains("titleName")) {
                    val titleName = savedStateHandle.get<String>("titleName") ?: throw IllegalArgumentException("Argument \"titleName\" is marked as non-null but was passed a null value")
                    
                    val currentStoryDispOrder = if (savedStateHandle.contains("currentStoryDispOrder")) {
                        savedStateHandle.get<Int>("currentStoryDispOrder") ?: throw IllegalArgumentException("Argument \"currentStoryDispOrder\" of type integer does not support null values")
                    } else {
                        0
                    }
                    
                    if (savedStateHandle.contains("type")) {
                        if (!Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) && !Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                            throw UnsupportedOperationException(TitleInformationTabSelectType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }

                        // A missing key falls back to NODESIGNATION, but a key that is present and
                        // holds null throws IllegalArgumentException.
                        type = savedStateHandle.get<TitleInformationTabSelectType>("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    } else {
                        type = TitleInformationTabSelectType.NODESIGNATION
                    }

                    return TitleStoryListFragmentArgs(titleId, titleName, currentStoryDispOrder, type)
                } else {
                    throw IllegalArgumentException("Required argument \"titleName\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
