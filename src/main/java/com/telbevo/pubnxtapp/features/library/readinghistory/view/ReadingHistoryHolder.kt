/*
 * Holds the views of one reading-history cell, taken once from the binding when the holder is
 * created. This lets ReadingHistoryAdapter set text, images, visibility and click listeners on
 * every bind without looking the views up again.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.view

import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentReadingHistoryCellItemBinding

class ReadingHistoryHolder(binding: FragmentReadingHistoryCellItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val useListCell = binding.listCell
    val useThumbnail = binding.titleImage

    // タイマーフリーアイコン
    val useTimerFreeImage = binding.imageTimerFree

    // フリーパス利用中アイコン
    val useFreePassIcon = binding.freePassIcon
    val useTitleNameText = binding.titleNameText
    val useAuthNameText = binding.authNameText
    val useFavoriteImage = binding.favoriteIconImageView
    val useFavorite = binding.favoriteIconLayout
    val useUpIcon = binding.upIcon
    val dummyView = binding.dummyView
    val toggleChecked = binding.toggleChecked
    val checkToggle = binding.checkToggle
}
