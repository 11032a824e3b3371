/*
 * Keeps references to the views of one search result cell, taken once from its view binding.
 * SearchResultsAdapter sets text, images and visibility through these fields on each bind without
 * looking the views up again.
 */
package com.telbevo.pubnxtapp.features.search.result.view

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentSearchResultsCellItemBinding

/**
 * ViewBindingを利用
 * @param binding
 */
class SearchResultsHolder(binding: FragmentSearchResultsCellItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val useTitleImage: AppCompatImageView = binding.titleImage
    val useTitleNameText: TextView = binding.titleNameText
    val useAuthNameText: TextView = binding.authNameText
    val useGoodIconImageView: ImageView = binding.goodIconImageView
    val useGoodCountText: TextView = binding.goodCountText

    /**
     * チャージ無料アイコン
     */
    val chargeFreeIconImageView: ImageView = binding.chargeFreeIconImageView

    /**
     * FreePass無料対象アイコン
     */
    val freePassIconImageView: ImageView = binding.freePassIcon

    /**
     * Shows the UP or NEW drawable, or is set to GONE, depending on the row's update type.
     */
    val updateTypeIcon: ImageView = binding.updateTypeIcon
}
