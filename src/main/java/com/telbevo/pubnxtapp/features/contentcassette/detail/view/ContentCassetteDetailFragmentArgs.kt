/*
 * Carries the three navigation arguments of the content cassette detail screen and converts them
 * to and from a Bundle or a SavedStateHandle under the fixed keys "contentCassetteId",
 * "contentCassetteName" and "tabType". The writers and readers must agree on these keys. The
 * readers require the id, and fall back to an empty name or NODESIGNATION when an optional key is
 * absent. A key that is present but holds null always throws IllegalArgumentException. The tab
 * type is stored as Parcelable or Serializable, depending on which interface
 * TitleInformationTabSelectType turns out to implement when checked by reflection at run time.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import java.io.Serializable

data class ContentCassetteDetailFragmentArgs(
    val contentCassetteId: String,
    val contentCassetteName: String = "",
    val tabType: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contentCassetteId", this.contentCassetteId)
        result.putString("contentCassetteName", this.contentCassetteName)
        // The check runs on the enum's class, not on the value, so every instance takes the same
        // branch; if the type implemented neither interface, no "tabType" entry would be written
        // and fromBundle would then return NODESIGNATION.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result.putParcelable("tabType", this.tabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result.putSerializable("tabType", this.tabType as Serializable)
        }
        return result
    }

    /**
     * Writes the same keys and value forms as toBundle, so fromSavedStateHandle reads back exactly
     * what was stored.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("contentCassetteId", this.contentCassetteId)
        result.set("contentCassetteName", this.contentCassetteName)
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result.set("tabType", this.tabType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
            result.set("tabType", this.tabType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentCassetteDetailFragmentArgs {
            // The bundle needs a class loader that knows the app's classes before it can unmarshal
            // a Parcelable or Serializable tabType.
            bundle.classLoader = ContentCassetteDetailFragmentArgs::class.java.classLoader
            val contentCassetteId: String
            // containsKey separates a missing key, which fails because the id has no default, from
            // a key present with a null value, which fails with a different message.
            if (bundle.containsKey("contentCassetteId")) {
                contentCassetteId = bundle.getString("contentCassetteId")
                    ?: throw IllegalArgumentException("Argument \"contentCassetteId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contentCassetteId\" is missing and does not have an android:defaultValue")
            }

            // A missing name becomes "", but an explicit null still throws, so callers cannot use
            // null to ask for the default.
            val contentCassetteName = if (bundle.containsKey("contentCassetteName")) {
                bundle.getString("contentCassetteName") ?: throw IllegalArgumentException("Argument \"contentCassetteName\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val tabType: TitleInformationTabSelectType
            if (bundle.containsKey("tabType")) {
                // This guard runs before the cast below, so a type that can be stored in neither
                // form fails with UnsupportedOperationException rather than a cast error.
                if (!Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) && !Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    throw UnsupportedOperationException("${TitleInformationTabSelectType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns an untyped object; the nullable cast followed by the elvis
                // turns a stored null into IllegalArgumentException.
                tabType = bundle.get("tabType") as TitleInformationTabSelectType?
                    ?: throw IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value.")
            } else {
                tabType = TitleInformationTabSelectType.NODESIGNATION
            }

            return ContentCassetteDetailFragmentArgs(contentCassetteId, contentCassetteName, tabType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentCassetteDetailFragmentArgs {
            val contentCassetteId: String
            if (savedStateHandle.contains("contentCassetteId")) {
                contentCassetteId = savedStateHandle.get<String>("contentCassetteId")
                    ?: throw IllegalArgumentException("Argument \"contentCassetteId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"contentCassetteId\" is missing and does not have an android:defaultValue")
            }

            val contentCassetteName = if (savedStateHandle.contains("contentCassetteName")) {
                savedStateHandle.get<String>("contentCassetteName") ?: throw IllegalArgumentException("Argument \"contentCassetteName\" is marked as non-null but was passed a null value")
            } else {
                ""
            }

            val tabType: TitleInformationTabSelectType = if (savedStateHandle.contains("tabType")) {
                if (!Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java) && !Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    throw UnsupportedOperationException("${TitleInformationTabSelectType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                savedStateHandle.get<TitleInformationTabSelectType>("tabType") ?: throw IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value")
            } else {
                TitleInformationTabSelectType.NODESIGNATION
            }

            return ContentCassetteDetailFragmentArgs(contentCassetteId, contentCassetteName, tabType)
        }
    }
}
