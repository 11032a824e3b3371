/*
 * Holds one usage-history row's views, taken once from its binding so that the title, date and
 * coin count can be filled on bind without further lookups.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.view

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentUsageHistoryCellItemBinding

class UsageHistoryHolder(binding: FragmentUsageHistoryCellItemBinding): RecyclerView.ViewHolder(binding.root) {
    // セルレイアウト
    val cellLayout: LinearLayout = binding.innerLayout

    // 商品名
    val useTitleName: TextView = binding.titleName

    // 使用した日
    val useDate: TextView = binding.date

    // 利用したコイン数
    val usePossessedCoinsValueText: TextView = binding.possessedCoinsValueText
}
