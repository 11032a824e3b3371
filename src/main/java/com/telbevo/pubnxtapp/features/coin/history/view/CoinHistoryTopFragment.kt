/*
 * Builds the coin history screen: a ViewPager2 gets its three pages from
 * CoinHistoryTopPagerAdapter and is linked to a tab row by TabLayoutMediator. Positions 0 to 2 are
 * the shared key. The adapter turns them into page fragments, the mediator turns them into tab
 * titles, and CoinHistoryContentsType.fromPosition turns them into the type sent to
 * AnalyticsManager. The screen view is logged once for the tab selected at creation and again on
 * every later tab selection.
 */
package com.telbevo.pubnxtapp.features.coin.history.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentCoinHistoryTopBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * コイン履歴ページ
 * 購入コイン・期間限定コイン・ご利用状況の表示などを行う
 * fragment of CoinHistory
 * Display of purchased coins, limited time coins, usage status, etc
 */
@AndroidEntryPoint(Fragment::class)
class CoinHistoryTopFragment : Hilt_CoinHistoryTopFragment() {

    private lateinit var _binding: FragmentCoinHistoryTopBinding
    /**
     * Reads _binding on every access, so it must not be touched before onCreateView assigns
     * _binding.
     */
    private val binding: FragmentCoinHistoryTopBinding
        get() = _binding

    /**
     * create view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_coin_history_top, container, false
        )

        binding.run {
            //user input無効化
            binding.viewPager.isUserInputEnabled = false

            //表示するページを設定
            binding.viewPager.adapter = CoinHistoryTopPagerAdapter(this@CoinHistoryTopFragment)

            //各タブの文字列を設定
            TabLayoutMediator(binding.topTablayout, binding.viewPager) { tab, position ->
                when (position) {
                    0 -> {
                        // 「購入コイン」
                        tab.text =
                            getString(R.string.my_page_coin_history_tab_purchased_coins)
                    }
                    1 -> {
                        // 「期間限定コイン」
                        tab.text =
                            getString(R.string.my_page_coin_history_tab_limited_time_coin)
                    }
                    2 -> {
                        // 「ご利用状況」
                        tab.text =
                            getString(R.string.my_page_coin_history_tab_usage_history)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }.attach()

            binding.topTablayout.apply {
                // 選択タブのページをログ送信
                val coinHistoryContentsType =
                    CoinHistoryContentsType.fromPosition(this.selectedTabPosition)
                coinHistoryContentsType?.let {
                    AnalyticsManager.coinLogScreenViewEvent(it)
                }

                // タブ切り替え時のコールバック処理
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // タブ上の「コンテンツ種類」を取得
                        val type = CoinHistoryContentsType.fromPosition(tab?.position)
                        type?.let {
                            // タブ選択時のページをログ送信する
                            AnalyticsManager.coinLogScreenViewEvent(it)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        // No-Op
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        // No-Op
                    }
                })
            }

            centeringHeaderSet(
                getString(R.string.my_page_coin_history),
                true
            )
        }
        return binding.root
    }
}
