/*
 * Builds NavDirections for leaving the content cassette detail screen, each pairing an action id
 * with an argument Bundle. One action, to title information, is specific to this screen and
 * carries a TitleMiniModel plus two tab selectors. The other factories forward to
 * NavigationVolumePageGroupDirections, so this screen can reach those shared destinations through
 * its own directions class. The private constructor leaves the companion factories as the only way
 * to obtain an action.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationVolumePageGroupDirections
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import java.io.Serializable

class ContentCassetteDetailFragmentDirections private constructor() {
    /**
     * As a data class, two actions built from equal arguments compare equal; arguments builds a
     * fresh Bundle on every call.
     */
    private data class ActionContentCassetteDetailToTitleInformationFragment(
        val titleId: TitleMiniModel,
        val type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
        val tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
    ) : NavDirections {
        override val actionId: Int = R.id.action_content_cassette_detail_to_titleInformationFragment

        override val arguments: Bundle get() {
            return Bundle().also {
                // titleId must be storable: unlike the two tab fields, a TitleMiniModel that is
                // neither Parcelable nor Serializable throws here instead of being left out.
                if (Parcelable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    it.putParcelable("titleId", this.titleId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleMiniModel::class.java)) {
                    it.putSerializable("titleId", this.titleId as Serializable)
                } else {
                    throw UnsupportedOperationException("${TitleMiniModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // type and tabPosition take the same storage branch because they share one class;
                // with neither interface, both would be omitted without an error.
                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    it.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    it.putSerializable("type", this.type as Serializable)
                }

                if (Parcelable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    it.putParcelable("tabPosition", this.tabPosition as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TitleInformationTabSelectType::class.java)) {
                    it.putSerializable("tabPosition", this.tabPosition as Serializable)
                }
            }
        }
    }

    companion object {
        fun actionContentCassetteDetailToTitleInformationFragment(
            titleId: TitleMiniModel,
            type: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION,
            tabPosition: TitleInformationTabSelectType = TitleInformationTabSelectType.NODESIGNATION
        ): NavDirections {
            return ContentCassetteDetailFragmentDirections.ActionContentCassetteDetailToTitleInformationFragment(titleId, type, tabPosition)
        }

        /**
         * The default is the resource id R.integer.library_contents_type_reading_history itself,
         * not the value it names, and it is forwarded unchanged.
         */
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections {
            return NavigationVolumePageGroupDirections.actionNavigationGoToBookShelf(position)
        }

        /**
         * Takes no arguments and only forwards; the same holds for the remaining global actions
         * below.
         */
        fun actionNavigationGoToWeeklyContents(): NavDirections {
            return NavigationVolumePageGroupDirections.actionNavigationGoToWeeklyContents()
        }

        fun actionNavigationGoToTitleInformationFragment(): NavDirections {
            return NavigationVolumePageGroupDirections.actionNavigationGoToTitleInformationFragment()
        }

        fun actionNavigationGoToMyPageFragment(): NavDirections {
            return NavigationVolumePageGroupDirections.actionNavigationGoToMyPageFragment()
        }

        fun actionNavigationGoToSpecialFeature(): NavDirections {
            return NavigationVolumePageGroupDirections.actionNavigationGoToSpecialFeature()
        }

        fun actionNavigationGoToContentCassetteDetail(): NavDirections {
            return NavigationVolumePageGroupDirections.actionNavigationGoToContentCassetteDetail()
        }
    }
}
