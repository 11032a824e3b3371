/*
 * Builds the NavDirections for leaving the search screen: two actions that carry their own typed
 * arguments, and pass-throughs that return the directions of NavigationTitleInfoGroupDirections
 * for shared global actions. Callers use the companion factories, which hide the private data
 * classes. The navigation controller then reads actionId to pick the destination and arguments to
 * get a new Bundle, built again on each read. Because these are data classes, two directions with
 * equal arguments compare equal.
 */
package com.telbevo.pubnxtapp.features.search.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

class SearchFragmentDirections private constructor() {
  /**
   * Carries a title and two tab selectors to the title information screen. Both selectors default
   * to NODESIGNATION when the caller leaves them out.
   */
  private data class ActionSearchFragmentToTitleInformationFragment(
    val titleId: TitleMiniModel,
    val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
    val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    override val actionId: Int = com.telbevo.pubnxtapp.R.id.action_searchFragment_to_titleInformationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the instance, so every instance takes the
        // same branch. If TitleMiniModel is neither Parcelable nor Serializable, reading arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putParcelable("titleId", this.titleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putSerializable("titleId", this.titleId as Serializable)
        } else {
          throw UnsupportedOperationException(TitleMiniModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For the two selectors, a type that is neither Parcelable nor Serializable leaves its key
        // out of the Bundle and throws nothing.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("tabPosition", this.tabPosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("tabPosition", this.tabPosition as Serializable)
        }
        return result
      }
  }

  /**
   * Carries a tag id, a display title and a SearchType to the tag search screen. All three are
   * required and have no defaults.
   */
  private data class ActionSearchFragmentToSearchTagFragment(
    val tagId: String,
    val title: String,
    val type: SearchType
  ) : NavDirections {
    override val actionId: Int = com.telbevo.pubnxtapp.R.id.action_searchFragment_to_searchTagFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tagId", this.tagId)
        result.putString("title", this.title)
        // The same selection as for titleId applies: Parcelable wins when a type has both
        // interfaces, and a type with neither throws.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSearchFragmentToTitleInformationFragment(
      titleId: TitleMiniModel,
      type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
      tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ): NavDirections = ActionSearchFragmentToTitleInformationFragment(titleId, type, tabPosition)

    fun actionSearchFragmentToSearchTagFragment(
      tagId: String,
      title: String,
      type: SearchType
    ): NavDirections = ActionSearchFragmentToSearchTagFragment(tagId, title, type)

    /**
     * Forwards to the shared group's directions. When no position is given, the integer resource
     * ID R.integer.library_contents_type_reading_history is passed as the value itself.
     */
    fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

    /**
     * The factories from here on take no arguments and only forward to the same group's actions.
     */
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
