/*
 * Caches the row views from the item binding once at construction, so BulkBuyingRentalStoryAdapter
 * can set text, colours, listeners and visibility on every bind without looking views up again.
 * The fields only point at views; everything shown in them is written by the adapter.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingRentalStoryItemBinding

class BulkBuyingRentalStoryViewHolder(binding: FragmentBulkBuyingRentalStoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val cell: ConstraintLayout = binding.titleStoryCell
    var titleVolumeImage: AppCompatImageView = binding.titleVolumeImage
    /**
     * storyNameText is bound to the layout view storyNumberText; the adapter writes the story
     * title into it.
     */
    var storyNameText: TextView = binding.storyNumberText
    var storyValueText: TextView = binding.storyValueText
    var storyStateText: TextView = binding.storyStateText
    var toggle: FrameLayout = binding.toggle
    var toggleUncheck: ImageView = binding.toggleUncheck
    var toggleChecked: FrameLayout = binding.toggleChecked
    var unbuyableText: TextView = binding.unbuyableText
    var limitedText: TextView = binding.limitedText
    var separatorNextStory: View = binding.separatorNextStory
    var separatorNextVolume: View = binding.separatorNextVolume
}
