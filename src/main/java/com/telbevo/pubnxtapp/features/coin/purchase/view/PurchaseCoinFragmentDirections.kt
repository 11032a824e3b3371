/*
 * Gives this fragment its navigation actions by delegating each one to the action of the same name
 * in the shared my-page graph directions. The destinations are therefore defined only in that
 * graph. The private constructor means only the companion functions can be used.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.view

import androidx.navigation.NavDirections
import com.telbevo.pubnxtapp.NavigationMyPageGroupDirections
import com.telbevo.pubnxtapp.R

class PurchaseCoinFragmentDirections private constructor() {
    companion object {
        // 本棚タブ
        fun actionNavigationGoToBookShelf(position: Int = R.integer.library_contents_type_reading_history): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToBookShelf(position)
        // ウィークリーコンテンツへ
        fun actionNavigationGoToWeeklyContents(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToWeeklyContents()
        // 作品情報へ
        fun actionNavigationGoToTitleInformationFragment(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToTitleInformationFragment()
        // マイページタブ
        fun actionNavigationGoToMyPageFragment(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToMyPageFragment()
        // 特集ページへ遷移
        fun actionNavigationGoToSpecialFeature(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToSpecialFeature()
        // コンテンツカセット詳細
        fun actionNavigationGoToContentCassetteDetail(): NavDirections = NavigationMyPageGroupDirections.actionNavigationGoToContentCassetteDetail()
    }
}
