/*
 * Builds the navigation requests that leave the title information screen, each pairing a
 * navigation action id with a Bundle of arguments for the destination. Each outgoing action is a
 * private data class implementing NavDirections, and a companion factory is the only way to get
 * one, typed as the interface. Each class's arguments getter writes its constructor values into a
 * new Bundle under fixed string keys, which must match the names the destination reads. Custom
 * types such as the tab selection, search type and title model are stored as Parcelable when that
 * interface applies, otherwise as Serializable. The last six factories only forward to the shared
 * navigation group directions.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationTitleInfoGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * The private constructor stops instances of this holder, so callers use only the companion
 * functions.
 */
class TitleInformationFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with the same titleId are equal and share a hash code.
   */
  private data class ActionTitleInformationFragmentToTitleDetailFragment(
    public val titleId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_titleDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("titleId", this.titleId)
        return result
      }
  }

  /**
   * Defaults apply only when a caller leaves an argument out; for example, ("t1", "Name") gives a
   * Bundle with titleId "t1", titleName "Name" and type NODESIGNATION.
   */
  private data class ActionTitleInformationFragmentToTitleVolumeListFragment(
    public val titleId: String,
    public val titleName: String,
    public val type: TitleInformationTabSelectType =
            TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    public override val actionId: Int =
            R.id.action_titleInformationFragment_to_titleVolumeListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        // The Parcelable check runs first, so a type that is both Parcelable and Serializable is
        // always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if
            (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          // Reached when the tab type is not Parcelable but is Serializable, as every Kotlin enum
          // is through java.lang.Enum.
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }

  /**
   * Opens the story list at a display position that starts at 0 unless the caller passes another
   * value.
   */
  private data class ActionTitleInformationFragmentToTitleStoryListFragment(
    public val titleId: String,
    public val titleName: String,
    public val currentStoryDispOrder: Int = 0,
    public val type: TitleInformationTabSelectType =
            TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_titleStoryListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        // Stored as a primitive int, so the destination reads it with the same key and getInt.
        result.putInt("currentStoryDispOrder", this.currentStoryDispOrder)
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if
            (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }

  /**
   * Carries only the title's id and name; the rental and volume bulk-buying requests below use the
   * same two keys.
   */
  private data class ActionTitleInformationFragmentToBulkBuyingStoryFragment(
    public val titleId: String,
    public val titleName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_bulkBuyingStoryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
      }
  }

  private data class ActionTitleInformationFragmentToBulkBuyingRentalStoryFragment(
    public val titleId: String,
    public val titleName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_bulkBuyingRentalStoryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
      }
  }

  private data class ActionTitleInformationFragmentToBulkBuyingVolumeFragment(
    public val titleId: String,
    public val titleName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_bulkBuyingVolumeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleId", this.titleId)
        result.putString("titleName", this.titleName)
        return result
      }
  }

  /**
   * Unlike the tab-type requests, this one needs all three values from the caller, with no
   * defaults.
   */
  private data class ActionTitleInformationFragmentToSearchTagFragment(
    public val tagId: String,
    public val title: String,
    public val type: SearchType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_searchTagFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tagId", this.tagId)
        result.putString("title", this.title)
        // SearchType is checked the same way: Parcelable first, then Serializable.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Reading arguments throws here, not at construction, when SearchType is neither
          // Parcelable nor Serializable.
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Passes one search word under the key "word".
   */
  private data class ActionTitleInformationFragmentToSearchFragment(
    public val word: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_searchFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("word", this.word)
        return result
      }
  }

  /**
   * The login token may be null, and both flags are false unless the caller sets them.
   */
  private data class ActionTitleInformationFragmentToLoginFragment(
    public val loginToken: String?,
    public val fromPurchaseVolume: Boolean = false,
    public val shouldReturnPrevScreen: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_loginFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null token is still written, so the key exists in the Bundle with a null value.
        result.putString("loginToken", this.loginToken)
        result.putBoolean("fromPurchaseVolume", this.fromPurchaseVolume)
        result.putBoolean("shouldReturnPrevScreen", this.shouldReturnPrevScreen)
        return result
      }
  }

  /**
   * Goes back to this same screen with a new title; the "titleId" key holds the whole
   * TitleMiniModel, not a string.
   */
  private data class ActionTitleInformationFragmentToTitleInformationFragment(
    public val titleId: TitleMiniModel,
    public val type: TitleInformationTabSelectType =
            TitleInformationTabSelectType.NODESIGNATION,
    public val tabPosition: TitleInformationTabSelectType =
            TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    public override val actionId: Int =
            R.id.action_titleInformationFragment_to_titleInformationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The title model goes in first, and the same Parcelable-then-Serializable order decides
        // how it is stored.
        if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putParcelable("titleId", this.titleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
          result.putSerializable("titleId", this.titleId as Serializable)
        } else {
          // As with SearchType, this failure shows up only when arguments is read.
          throw UnsupportedOperationException(TitleMiniModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The type and tabPosition checks are identical, so both values are always stored in the
        // same way.
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if
            (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putParcelable("tabPosition", this.tabPosition as Parcelable)
        } else if
            (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
          result.putSerializable("tabPosition", this.tabPosition as Serializable)
        }
        return result
      }
  }

  /**
   * Passes only the special feature id to that screen.
   */
  private data class ActionTitleInformationFragmentToSpecialFeatureFragment(
    public val specialFeatureId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_specialFeatureFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("specialFeatureId", this.specialFeatureId)
        return result
      }
  }

  /**
   * Passes one thumbnail URL string to the thumbnail dialog.
   */
  private data class ActionTitleInformationFragmentToThumbnailDialogFragment(
    public val thumbnailUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_titleInformationFragment_to_thumbnailDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("thumbnailUrl", this.thumbnailUrl)
        return result
      }
  }

  /**
   * Each factory returns the private request class as NavDirections, so callers see only actionId
   * and arguments.
   */
  public companion object {
    /**
     * Wraps a title id for the title detail screen.
     */
    public fun actionTitleInformationFragmentToTitleDetailFragment(titleId: String): NavDirections =
        ActionTitleInformationFragmentToTitleDetailFragment(titleId)

    public
        fun
        /**
         * The tab type default here matches the data class default, so leaving it out gives the
         * same request.
         */
        actionTitleInformationFragmentToTitleVolumeListFragment(
        titleId: String,
        titleName: String,
        type: TitleInformationTabSelectType =
                TitleInformationTabSelectType.NODESIGNATION
      ): NavDirections = ActionTitleInformationFragmentToTitleVolumeListFragment(titleId, titleName,
        type)

    public
        fun
        /**
         * Both the story position 0 and NODESIGNATION can be left out, in the order they are
         * declared.
         */
        actionTitleInformationFragmentToTitleStoryListFragment(
        titleId: String,
        titleName: String,
        currentStoryDispOrder: Int = 0,
        type: TitleInformationTabSelectType =
                TitleInformationTabSelectType.NODESIGNATION
      ): NavDirections = ActionTitleInformationFragmentToTitleStoryListFragment(titleId, titleName,
        currentStoryDispOrder, type)

    public
        /**
         * Builds the bulk-buying story request from a title id and name.
         */
        fun actionTitleInformationFragmentToBulkBuyingStoryFragment(titleId: String,
            titleName: String): NavDirections =
        ActionTitleInformationFragmentToBulkBuyingStoryFragment(titleId, titleName)

    public
        fun
        /**
         * Builds the rental bulk-buying request, with the same keys as the plain story one.
         */
        actionTitleInformationFragmentToBulkBuyingRentalStoryFragment(titleId: String,
            titleName: String): NavDirections =
        ActionTitleInformationFragmentToBulkBuyingRentalStoryFragment(titleId, titleName)

    /**
     * Builds the volume bulk-buying request, with the same keys as the story ones.
     */
    public fun actionTitleInformationFragmentToBulkBuyingVolumeFragment(titleId: String,
        titleName: String): NavDirections =
        ActionTitleInformationFragmentToBulkBuyingVolumeFragment(titleId, titleName)

    public
        fun
        /**
         * All three arguments are needed, and the SearchType check runs later, when the navigator
         * reads arguments.
         */
        actionTitleInformationFragmentToSearchTagFragment(tagId: String,
        title: String,
        type: SearchType): NavDirections =
        ActionTitleInformationFragmentToSearchTagFragment(tagId, title, type)

    /**
     * Wraps the word in a request for the search screen.
     */
    public fun actionTitleInformationFragmentToSearchFragment(word: String): NavDirections =
        ActionTitleInformationFragmentToSearchFragment(word)

    public
        fun
        /**
         * Passing only the token leaves both flags false.
         */
        actionTitleInformationFragmentToLoginFragment(loginToken: String?,
        fromPurchaseVolume: Boolean = false, shouldReturnPrevScreen: Boolean = false):
            NavDirections = ActionTitleInformationFragmentToLoginFragment(loginToken,
        fromPurchaseVolume, shouldReturnPrevScreen)

    public
        fun
        /**
         * Leaving out the type and tab position sets both to NODESIGNATION.
         */
        actionTitleInformationFragmentToTitleInformationFragment(titleId: TitleMiniModel,
        type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION):
            NavDirections = ActionTitleInformationFragmentToTitleInformationFragment(titleId, type,
        tabPosition)

    /**
     * Wraps the feature id in a request for the special feature screen.
     */
    public fun actionTitleInformationFragmentToSpecialFeatureFragment(specialFeatureId: String):
        NavDirections = ActionTitleInformationFragmentToSpecialFeatureFragment(specialFeatureId)

    /**
     * Wraps the URL in a request for the thumbnail dialog.
     */
    public fun actionTitleInformationFragmentToThumbnailDialogFragment(thumbnailUrl: String):
        NavDirections = ActionTitleInformationFragmentToThumbnailDialogFragment(thumbnailUrl)

    /**
     * The position, default included, is passed unchanged to the shared group directions, which
     * build the request.
     */
    public fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
        NavigationTitleInfoGroupDirections.actionNavigationGoToBookShelf(position)

    /**
     * The remaining factories take no arguments and return whatever the group directions build for
     * each global action.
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
