/*
 * Keeps the views of one ranking result cell, taken once from the view binding, so an adapter can
 * fill each row directly without looking the views up again.
 */
package com.telbevo.pubnxtapp.features.ranking.view

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentRankingResultCellItemBinding

class RankingHolder(binding: FragmentRankingResultCellItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val useTitleImage: AppCompatImageView = binding.titleImage
    val useTitleNameText: TextView = binding.titleNameText
    val useAuthNameText: TextView = binding.authNameText
    val useGoodCountText: TextView = binding.goodCountText
    val useMatebaIconImageView: ImageView = binding.matebaIconImageView
    val useMatebaIconImageViewLayout: LinearLayout = binding.matebaIconLayout
    val useFreePassIcon: ImageView = binding.freePassIcon
    /**
     * The rank number and its unit label are separate text views.
     */
    val rankText: TextView = binding.rankText
    val rankUnit: TextView = binding.rankUnit

}
