/*
 * Builds the navigation actions that the title volume list screen can take, each as a
 * NavDirections value that pairs an action id from R.id with a Bundle of arguments. Callers use
 * only the companion factory functions, and the concrete data classes stay private, so callers
 * only ever see the type NavDirections. The arguments Bundle is rebuilt on every read of the
 * property, and its keys must match the argument names that the target destination expects. Global
 * actions are passed on to NavigationTitleInfoGroupDirections.
 */
package com.telbevo.pubnxtapp.features.title.volume.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * The private constructor prevents instances, so all use goes through the companion object.
 */
class TitleVolumeListFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same titleId and titleName compare equal.
   */
  private data class ActionTitleVolumeListFragmentToBulkBuyingVolumeFragment(
    val titleId: String,
    val titleName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_titleVolumeListFragment_to_bulkBuyingVolumeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
      }
  }

  /**
   * loginToken may be null, and putString stores the null under its key; both flags default to
   * false when the caller leaves them out.
   */
  private data class ActionTitleVolumeListFragmentToLoginFragment(
    val loginToken: String?,
    val fromPurchaseVolume: Boolean = false,
    val shouldReturnPrevScreen: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_titleVolumeListFragment_to_loginFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("loginToken", this.loginToken)
        result.putBoolean("fromPurchaseVolume", this.fromPurchaseVolume)
        result.putBoolean("shouldReturnPrevScreen", this.shouldReturnPrevScreen)
        return result
      }
  }

  private data class ActionTitleVolumeListFragmentToSpecialFeatureFragment(
    val specialFeatureId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_titleVolumeListFragment_to_specialFeatureFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("specialFeatureId", this.specialFeatureId)
        return result
      }
  }

  /**
   * Although it is named titleId, this field carries a whole TitleMiniModel object rather than a
   * string, and both tab fields default to NODESIGNATION.
   */
  private data class ActionTitleVolumeListFragmentToTitleInformationFragment(
    val titleId: TitleMiniModel,
    val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
    val tabPosition: TitleInformationTabSelectType =
        TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    override val actionId: Int = R.id.action_titleVolumeListFragment_to_titleInformationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type checks run on classes, not on instances, so the branch taken is fixed for
        // TitleMiniModel; if it were neither Parcelable nor Serializable, reading arguments would
        // throw instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putParcelable("titleId", this.titleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putSerializable("titleId", this.titleId as Serializable)
        } else {
          throw UnsupportedOperationException(TitleMiniModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch here, but an enum that is not Parcelable still falls into the
        // Serializable branch, since every Kotlin enum is Serializable through java.lang.Enum.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        // tabPosition is stored the same way as type but under its own key, so the destination
        // reads the two separately.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("tabPosition", this.tabPosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("tabPosition", this.tabPosition as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun actionTitleVolumeListFragmentToBulkBuyingVolumeFragment(titleId: String,
        titleName: String): NavDirections =
        ActionTitleVolumeListFragmentToBulkBuyingVolumeFragment(titleId, titleName)

    /**
     * The default arguments match those of the data class, so a call with only a token gives
     * fromPurchaseVolume and shouldReturnPrevScreen both false.
     */
    public fun actionTitleVolumeListFragmentToLoginFragment(loginToken: String?, fromPurchaseVolume:
        Boolean = false, shouldReturnPrevScreen: Boolean = false): NavDirections =
        ActionTitleVolumeListFragmentToLoginFragment(loginToken, fromPurchaseVolume,
        shouldReturnPrevScreen)

    public fun
        actionTitleVolumeListFragmentToTitleInformationFragment(titleId: TitleMiniModel,
        type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION):
        NavDirections = ActionTitleVolumeListFragmentToTitleInformationFragment(titleId, type,
        tabPosition)

    public fun actionTitleVolumeListFragmentToSpecialFeatureFragment(specialFeatureId: String):
        NavDirections = ActionTitleVolumeListFragmentToSpecialFeatureFragment(specialFeatureId)

    /**
     * The default position is the R.integer resource id itself, passed unchanged to the group
     * action.
     */
    public fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections = NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

    /**
     * The remaining factories take no arguments and return the shared group actions, so any screen
     * in that group can reach the same destinations.
     */
    public fun actionNavigationGoToWeeklyContents(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToWeeklyContents()

    public fun actionNavigationGoToTitleInformationFragment(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToTitleInformationFragment()

    public fun actionNavigationGoToMyPageFragment(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToMyPageFragment()

    public fun actionNavigationGoToSpecialFeature(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToSpecialFeature()

    public fun actionNavigationGoToContentCassetteDetail(): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToContentCassetteDetail()
  }
}
