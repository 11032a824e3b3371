/*
 * Builds the navigation actions that lead away from the story list screen, each as a NavDirections
 * value that pairs a destination action id with a Bundle of its arguments. Callers use only the
 * companion's factory functions. Each one returns a private data class, so its fields stay hidden
 * behind the NavDirections interface. The Bundle is built anew every time arguments is read. The
 * last group of factories adds no logic and forwards to NavigationTitleInfoGroupDirections.
 */
package com.telbevo.pubnxtapp.features.title.story.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion object is
 * used.
 */
class TitleStoryListFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same specialFeatureId and action compare equal, so
   * they can be compared or used as keys by value.
   */
  private data class ActionTitleStoryListFragmentToSpecialFeatureFragment(
    public val specialFeatureId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleStoryListFragment_to_specialFeatureFragment

    /**
     * A fresh Bundle is made on every read, so changing a returned Bundle never affects later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string must match the argument name the destination reads; with a mismatch the
        // destination finds no value under its own key.
        result.putString("specialFeatureId", this.specialFeatureId)
        return result
      }
  }

  /**
   * This carries the same titleId and titleName keys as the rental action, so only actionId tells
   * the two apart.
   */
  private data class ActionTitleStoryListFragmentToBulkBuyingStoryFragment(
    public val titleId: String,
    public val titleName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleStoryListFragment_to_bulkBuyingStoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
      }
  }

  /**
   * When the caller omits type, it defaults to NODESIGNATION.
   */
  private data class ActionTitleStoryListFragmentToTitleVolumeListFragment(
    public val titleId: String,
    public val titleName: String,
    public val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleStoryListFragment_to_titleVolumeListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        // The check runs on the class, not on the value, so the same branch is taken on every
        // call. Parcelable is tried first. If the class is neither Parcelable nor Serializable,
        // the "type" key is left out without any error.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }

  private data class ActionTitleStoryListFragmentToBulkBuyingRentalStoryFragment(
    public val titleId: String,
    public val titleName: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_titleStoryListFragment_to_bulkBuyingRentalStoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
      }
  }

  /**
   * titleId holds a whole TitleMiniModel rather than a string. type and tabPosition share one type
   * and the same NODESIGNATION default.
   */
  private data class ActionTitleStoryListFragmentToTitleInformationFragment(
    public val titleId: TitleMiniModel,
    public val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
    public val tabPosition: TitleInformationTabSelectType =
        TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleStoryListFragment_to_titleInformationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the tab fields, titleId has no silent fallback: a class that is neither
        // Parcelable nor Serializable reaches the throw below.
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putParcelable("titleId", this.titleId as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putSerializable("titleId", this.titleId as Serializable)
        }
        else {
          // The exception is raised when arguments is read, not when the direction is built, so an
          // unsupported type only shows up once navigation asks for the Bundle.
          throw UnsupportedOperationException(TitleMiniModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        // tabPosition gets the same Parcelable-then-Serializable handling under its own key,
        // independent of type. For example, type and tabPosition may hold different values and are
        // stored separately.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("tabPosition", this.tabPosition as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("tabPosition", this.tabPosition as Serializable)
        }
        return result
      }
  }

  /**
   * Each factory wraps its arguments unchanged. Their defaults repeat the data class defaults, so
   * omitting type or tabPosition yields NODESIGNATION.
   */
  public companion object {
    public fun actionTitleStoryListFragmentToSpecialFeatureFragment(specialFeatureId: String):
        NavDirections = ActionTitleStoryListFragmentToSpecialFeatureFragment(specialFeatureId)

    public fun actionTitleStoryListFragmentToBulkBuyingStoryFragment(titleId: String,
        titleName: String): NavDirections = ActionTitleStoryListFragmentToBulkBuyingStoryFragment(
        titleId, titleName)

    public fun actionTitleStoryListFragmentToTitleVolumeListFragment(titleId: String,
        titleName: String, type: TitleInformationTabSelectType =
        TitleInformationTabSelectType.NODESIGNATION): NavDirections =
        ActionTitleStoryListFragmentToTitleVolumeListFragment(titleId, titleName, type)

    public fun actionTitleStoryListFragmentToBulkBuyingRentalStoryFragment(titleId: String,
        titleName: String): NavDirections =
        ActionTitleStoryListFragmentToBulkBuyingRentalStoryFragment(titleId, titleName)

    public fun actionTitleStoryListFragmentToTitleInformationFragment(titleId: TitleMiniModel, type:
        TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION, tabPosition:
        TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION): NavDirections =
        ActionTitleStoryListFragmentToTitleInformationFragment(titleId, type, tabPosition)

    /**
     * position is handed unchanged to NavigationTitleInfoGroupDirections. Its default is the
     * R.integer identifier as it stands, not a value read from resources.
     */
    public fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

    /**
     * These shared actions take no arguments and return whatever
     * NavigationTitleInfoGroupDirections builds, so their destinations and arguments are decided
     * there.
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
