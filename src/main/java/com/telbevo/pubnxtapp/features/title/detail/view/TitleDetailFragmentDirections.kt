/*
 * Builds NavDirections for the navigation actions that leave the title detail screen. The two
 * local actions build a fresh Bundle of their arguments each time arguments is read, and the other
 * factories delegate to NavigationTitleInfoGroupDirections. The class has a private constructor
 * and is never instantiated. Callers use only the companion factories, which return the
 * NavDirections interface so the private action classes stay hidden.
 */
package com.telbevo.pubnxtapp.features.title.detail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.SearchType
import java.io.Serializable

class TitleDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal tagId, title and type compare equal.
   */
  private data class ActionTitleDetailFragmentToSearchTagFragment(
    val tagId: String,
    val title: String,
    val type: SearchType
  ) : NavDirections {
    override val actionId: Int = R.id.action_titleDetailFragment_to_searchTagFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tagId", this.tagId)
        result.putString("title", this.title)
        // type is stored as a Parcelable if SearchType implements that interface, otherwise as a
        // Serializable. If SearchType is a Kotlin enum it is always Serializable, so it takes the
        // second branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Reached only when SearchType implements neither interface. The exception is thrown
          // when arguments is read, not when the action is created.
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionTitleDetailFragmentToSearchFragment(
    val word: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_titleDetailFragment_to_searchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("word", this.word)
        return result
      }
  }

  companion object {
    fun actionTitleDetailFragmentToSearchTagFragment(
      tagId: String,
      title: String,
      type: SearchType
    ): NavDirections = ActionTitleDetailFragmentToSearchTagFragment(tagId, title, type)

    fun actionTitleDetailFragmentToSearchFragment(word: String): NavDirections =
        ActionTitleDetailFragmentToSearchFragment(word)

    /**
     * When position is omitted, the resource id R.integer.library_contents_type_reading_history is
     * passed through unchanged to the group-level action.
     */
    fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

    fun actionNavigationGoToWeeklyContents(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToWeeklyContents()

    fun actionNavigationGoToTitleInformationFragment(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToTitleInformationFragment()

    fun actionNavigationGoToMyPageFragment(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToMyPageFragment()

    fun actionNavigationGoToSpecialFeature(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToSpecialFeature()

    fun actionNavigationGoToContentCassetteDetail(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToContentCassetteDetail()
  }
}
