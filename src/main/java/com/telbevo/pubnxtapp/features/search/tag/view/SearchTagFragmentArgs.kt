/*
 * Carries the three values SearchTagFragment needs (a tag id, a display title and a SearchType)
 * and converts them to and from the two containers used to pass navigation arguments. toBundle and
 * fromBundle form one round trip, and toSavedStateHandle and fromSavedStateHandle form the other.
 * All four use the same string keys "tagId", "title" and "type", so renaming a key in one method
 * but not the others makes the matching reader throw. Every argument is required and non-null, and
 * both readers reject a missing key and a null value with separate IllegalArgumentException
 * messages.
 */
package com.telbevo.pubnxtapp.features.search.tag.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telbevo.pubnxtapp.common.enums.SearchType
import java.io.Serializable

/**
 * SearchTagFragmentへ画面遷移するときに必要な引数のクラス
 * tagId：遷移先のタグ情報のtagId
 * title：遷移先のタグ情報の名前
 * type：遷移先のタグ種別
 */
data class SearchTagFragmentArgs(
    val tagId: String,
    val title: String,
    val type: SearchType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tagId", this.tagId)
        result.putString("title", this.title)
        // SearchType is stored through whichever of Parcelable or Serializable it implements,
        // checked at runtime on the class. Parcelable wins if both apply, and an enum type would
        // take the Serializable branch because Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only if SearchType implements neither interface, in which case no Bundle is
            // returned at all.
            throw UnsupportedOperationException(SearchType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Fills a fresh handle with exactly the keys toBundle uses, so fromSavedStateHandle can
        // read it back into an equal instance.
        val result: SavedStateHandle = SavedStateHandle()
        result.set("tagId", this.tagId)
        result.set("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(SearchType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchTagFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable value
            // under "type" can be resolved with this app's classes when the Bundle is unparceled.
            bundle.classLoader = SearchTagFragmentArgs::class.java.classLoader
            val tagId: String
            // A missing key and a present null value are kept apart. For example, a Bundle holding
            // putString("tagId", null) gets the "passed a null value" message, while a Bundle
            // without "tagId" gets the "is missing" message.
            if (bundle.containsKey("tagId")) {
                tagId = bundle.getString("tagId")
                        ?: throw IllegalArgumentException("Argument \"tagId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tagId\" is missing and does not have an android:defaultValue")
            }
            val title: String
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val type: SearchType
            if (bundle.containsKey("type")) {
                // The capability check mirrors toBundle and runs before reading. An unsupported
                // SearchType therefore fails with UnsupportedOperationException rather than a cast
                // error.
                if (!Parcelable::class.java.isAssignableFrom(SearchType::class.java) && !Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    throw UnsupportedOperationException(SearchType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The untyped get is cast to SearchType?. A non-null value of another class throws
                // ClassCastException here, while null falls through to the elvis throw.
                type = bundle.get("type") as SearchType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return SearchTagFragmentArgs(tagId, title, type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchTagFragmentArgs {
            // Declared nullable because get can return null. After the throwing null check the
            // compiler smart-casts it to String, which is what allows it to reach the constructor.
            val tagId: String?
            if (savedStateHandle.contains("tagId")) {
                tagId = savedStateHandle.get<String>("tagId")
                if (tagId == null) {
                    throw IllegalArgumentException("Argument \"tagId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tagId\" is missing and does not have an android:defaultValue")
            }
            val title: String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle.get<String>("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Follows the same order as fromBundle: presence check, capability check, read, then
            // null check.
            val type: SearchType?
            if (savedStateHandle.contains("type")) {
                if (!Parcelable::class.java.isAssignableFrom(SearchType::class.java) && !Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    throw UnsupportedOperationException(SearchType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                type = savedStateHandle.get<SearchType>("type")
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // All three values are smart-cast to non-null here, because every null or missing path
            // above throws.
            return SearchTagFragmentArgs(tagId, title, type)
        }
    }
}
