/*
 * Carries the one required search word between a navigation destination and its Bundle or
 * SavedStateHandle forms. toBundle and toSavedStateHandle write it under the key "word". The
 * companion readers read that key back and reject a missing key or a null value with
 * IllegalArgumentException, so a round trip gives back an equal instance.
 */
package com.telbevo.pubnxtapp.features.search.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
  val word: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("word", this.word)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("word", this.word)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // The class loader is set before any read, so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __word : String?
      if (bundle.containsKey("word")) {
        __word = bundle.getString("word")
        // An explicit null stored under the key fails here, with its own message, apart from an
        // absent key. An empty string passes.
        if (__word == null) {
          throw IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"word\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__word)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __word : String?
      if (savedStateHandle.contains("word")) {
        __word = savedStateHandle["word"]
        if (__word == null) {
          throw IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"word\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__word)
    }
  }
}
