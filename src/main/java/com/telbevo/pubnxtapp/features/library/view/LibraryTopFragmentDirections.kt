/*
 * Builds the navigation requests the library screen can issue. Each companion factory wraps its
 * arguments in a private NavDirections object, whose action id picks the destination and whose
 * getArguments packs the values into a Bundle for the navigation library. The group-wide actions
 * are not built here but forwarded to NavigationBookShelfGroupDirections, so both paths hand the
 * caller the same NavDirections interface.
 */
package com.telbevo.pubnxtapp.features.library.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationBookShelfGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class LibraryTopFragmentDirections private constructor() {
  /**
   * Holds a title plus two tab selections, both defaulting to NODESIGNATION; as a data class, two
   * requests with equal fields compare equal.
   */
  private data class ActionBookShelfToTitleInformationFragment(
    val titleId: TitleMiniModel,
    val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
    val tabPosition: TitleInformationTabSelectType =
        TitleInformationTabSelectType.NODESIGNATION
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_shelf_to_titleInformationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The title is written as Parcelable if its class allows, otherwise as Serializable; a class
      // that is neither makes getArguments throw UnsupportedOperationException instead of
      // navigating without a title.
      if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
        result.putParcelable("titleId", this.titleId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
        result.putSerializable("titleId", this.titleId as Serializable)
      } else {
        throw UnsupportedOperationException(TitleMiniModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The tab values follow the same choice, except that a type implementing neither interface
      // is left out of the Bundle without an error.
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

  private data class ActionBookShelfToLoginFragment(
    val loginToken: String?,
    val fromPurchaseVolume: Boolean = false,
    val shouldReturnPrevScreen: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_shelf_to_loginFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null token is stored as a null string under the key rather than omitted, so the key is
      // always present.
      result.putString("loginToken", this.loginToken)
      result.putBoolean("fromPurchaseVolume", this.fromPurchaseVolume)
      result.putBoolean("shouldReturnPrevScreen", this.shouldReturnPrevScreen)
      return result
    }
  }

  /**
   * Only the feature id travels with this request; the action id selects the special-feature
   * destination.
   */
  private data class ActionBookShelfToSpecialFeatureFragment(
    val specialFeatureId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_book_shelf_to_specialFeatureFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("specialFeatureId", this.specialFeatureId)
      return result
    }
  }

  companion object {
    /**
     * Callers get the NavDirections interface, so the private classes stay hidden while the
     * defaults mirror those of their constructors.
     */
    fun actionBookShelfToTitleInformationFragment(
      titleId: TitleMiniModel,
      type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
      tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ): NavDirections = ActionBookShelfToTitleInformationFragment(titleId, type, tabPosition)

    fun actionBookShelfToLoginFragment(
      loginToken: String?,
      fromPurchaseVolume: Boolean = false,
      shouldReturnPrevScreen: Boolean = false
    ): NavDirections = ActionBookShelfToLoginFragment(loginToken, fromPurchaseVolume,
        shouldReturnPrevScreen)

    fun actionBookShelfToSpecialFeatureFragment(specialFeatureId: String): NavDirections =
        ActionBookShelfToSpecialFeatureFragment(specialFeatureId)

    /**
     * The default page is the resource reference R.integer.library_contents_type_reading_history
     * as written, passed on unchanged.
     */
    fun actionNavigationGoToBookShelf(position: Int =
        R.integer.library_contents_type_reading_history): NavDirections =
        NavigationBookShelfGroupDirections.actionNavigationGoToBookShelf(position)

    fun actionNavigationGoToWeeklyContents(): NavDirections =
        NavigationBookShelfGroupDirections.actionNavigationGoToWeeklyContents()

    fun actionNavigationGoToTitleInformationFragment(): NavDirections =
        NavigationBookShelfGroupDirections.actionNavigationGoToTitleInformationFragment()

    fun actionNavigationGoToMyPageFragment(): NavDirections =
        NavigationBookShelfGroupDirections.actionNavigationGoToMyPageFragment()

    fun actionNavigationGoToSpecialFeature(): NavDirections =
        NavigationBookShelfGroupDirections.actionNavigationGoToSpecialFeature()

    fun actionNavigationGoToContentCassetteDetail(): NavDirections =
        NavigationBookShelfGroupDirections.actionNavigationGoToContentCassetteDetail()
  }
}
