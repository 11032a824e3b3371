/*
 * Holds one limited-time coin row's text views, read once from the binding at construction so the
 * adapter can fill them directly.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.view

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.databinding.FragmentLimitedTimeCoinsCellItemBinding

/**
 * 期間限定BECOINリストアイテムクラスの紐づけクラス
 *
 */
class LimitedTimeCoinsHolder(binding: FragmentLimitedTimeCoinsCellItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each field points into the binding whose root this holder wraps.
     */
    val useTitleName: TextView = binding.titleName
    val useDate: TextView = binding.date
    val usePossessedCoinsValueText: TextView = binding.possessedCoinsValueText
    val useCoinExpirationDate: TextView = binding.coinExpirationDate
}
