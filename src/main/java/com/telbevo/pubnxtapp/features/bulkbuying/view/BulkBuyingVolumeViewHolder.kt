/*
 * Holds the views of one volume cell in the bulk-buying list, looked up once from the view binding
 * when the holder is created so an adapter can set text, image, toggle state and separators
 * without searching the layout again.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingVolumeItemBinding

/**
 * まとめ買い巻数画面のセルViewHolderクラス
 */
class BulkBuyingVolumeViewHolder(binding: FragmentBulkBuyingVolumeItemBinding)
  : RecyclerView.ViewHolder(binding.root) {

  val cell: ConstraintLayout = binding.titleStoryCell
  var titleVolumeImage: AppCompatImageView = binding.titleVolumeImage
  /**
   * storyNameText is backed by the binding's storyNumberText view, and volumeValueText by
   * storyValueText.
   */
  var storyNameText: TextView = binding.storyNumberText
  var volumeValueText: TextView = binding.storyValueText
  var toggle: FrameLayout = binding.toggle
  var toggleUncheck: ImageView = binding.toggleUncheck
  var toggleChecked: FrameLayout = binding.toggleChecked
  var unbuyableText: TextView = binding.unbuyableText
  var separatorNextStory: View = binding.separatorNextStory
  var separatorNextVolume: View = binding.separatorNextVolume
}
