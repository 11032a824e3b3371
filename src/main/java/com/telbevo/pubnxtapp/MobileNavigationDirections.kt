/*
 * Builds NavDirections for the app's global navigation actions, and the group direction classes
 * forward to it. Only the book-shelf action carries an argument, packed into a Bundle; every other
 * action is an ActionOnlyNavDirections holding just its action id. The private constructor makes
 * the companion factories the only way in.
 */
package com.telbevo.pubnxtapp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MobileNavigationDirections private constructor() {
  /**
   * The default is the resource id R.integer.library_contents_type_reading_history, passed as an
   * Int without being resolved through Resources.
   */
  private data class ActionNavigationGoToBookShelf(
    val position: Int = R.integer.library_contents_type_reading_history
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_go_to_book_shelf

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so callers never share or mutate one instance; the
        // key "position" must match the name the destination reads.
        val result = Bundle()
        result.putInt("position", this.position)
        return result
      }
  }

  companion object {
    fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
        ActionNavigationGoToBookShelf(position)

    fun actionNavigationGoToWeeklyContents(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_go_to_weekly_contents)

    fun actionNavigationGoToTitleInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_go_to_titleInformationFragment)

    fun actionNavigationGoToMyPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_go_to_myPageFragment)

    fun actionNavigationGoToSpecialFeature(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_go_to_specialFeature)

    fun actionNavigationGoToContentCassetteDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_go_to_content_cassette_detail)
  }
}
