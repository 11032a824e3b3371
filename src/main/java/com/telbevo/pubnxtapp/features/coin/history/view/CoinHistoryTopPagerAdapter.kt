/*
 * Supplies the three coin history pages to the ViewPager2 in CoinHistoryTopFragment, creating each
 * page's fragment from its position.
 */
package com.telbevo.pubnxtapp.features.coin.history.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telbevo.pubnxtapp.features.coin.history.limitedtime.view.LimitedTimeCoinsFragment
import com.telbevo.pubnxtapp.features.coin.history.purchase.view.PurchaseCoinsFragment
import com.telbevo.pubnxtapp.features.coin.history.usage.view.UsageHistoryFragment

/**
 * 「コイン履歴ページ」ViewPagerAdapter
 *
 * @param fa 親Fragment
 */
class CoinHistoryTopPagerAdapter(fa: CoinHistoryTopFragment) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        // Matches the three enum entries, which keeps every position passed to createFragment a
        // valid index into values().
        return 3
    }

    /**
     * ViewPagerFragment生成
     *
     * @param position index
     * @return Fragment
     */
    override fun createFragment(position: Int): Fragment {
        // Indexes by declaration order, which equals each entry's position field. For example, 2
        // gives UsageHistory and so a UsageHistoryFragment.
        val type = CoinHistoryContentsType.values()[position]
        return when (type) {
            CoinHistoryContentsType.PurchaseCoins -> PurchaseCoinsFragment()
            CoinHistoryContentsType.LimitedTimeCoin -> LimitedTimeCoinsFragment()
            CoinHistoryContentsType.UsageHistory -> {
                UsageHistoryFragment()
            }
        }
    }
}
