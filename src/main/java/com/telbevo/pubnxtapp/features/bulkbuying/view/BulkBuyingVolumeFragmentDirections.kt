/*
 * Builds the navigation actions available from the bulk buying volume screen. The only
 * screen-specific action leads to login and packs a nullable login token plus two flags into a
 * Bundle under fixed keys; both flags default to false. The constructor is private, so instances
 * come only from the companion factories. The remaining factories delegate to
 * NavigationTitleInfoGroupDirections, so those destinations are shared with the title-info
 * navigation group.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R

class BulkBuyingVolumeFragmentDirections private constructor() {
  /**
   * Private, so callers see only the NavDirections interface returned by the factory below.
   */
  private data class ActionBulkBuyingVolumeFragmentToLoginFragment(
    val loginToken: String?,
    val fromPurchaseVolume: Boolean = false,
    val shouldReturnPrevScreen: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_bulkBuyingVolumeFragment_to_loginFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // Bundle.putString accepts null, so a missing token is passed on as a null entry under
      // "loginToken".
      result.putString("loginToken", this.loginToken)
      result.putBoolean("fromPurchaseVolume", this.fromPurchaseVolume)
      result.putBoolean("shouldReturnPrevScreen", this.shouldReturnPrevScreen)
      return result
    }
  }

  companion object {
    fun actionBulkBuyingVolumeFragmentToLoginFragment(
      loginToken: String?,
      fromPurchaseVolume: Boolean = false,
      shouldReturnPrevScreen: Boolean = false
    ): NavDirections = ActionBulkBuyingVolumeFragmentToLoginFragment(
      loginToken,
      fromPurchaseVolume,
      shouldReturnPrevScreen
    )

    /**
     * When no position is given, R.integer.library_contents_type_reading_history is used and
     * forwarded unchanged.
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
