/*
 * Holds references to the row's views, taken from the binding once at construction. The adapter
 * can then update a recycled row on every bind without looking the views up again.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingStoryItemBinding

import android.view.View

/**
 * StoryCell ViewHolder.
 *
 * @param binding ViewBinding
 */
class BulkBuyingStoryViewHolder(binding: FragmentBulkBuyingStoryItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    /**
     * Only the background of this view changes, in the adapter's read-state logic.
     */
    val cell: ConstraintLayout = binding.titleStoryCell
    var titleVolumeImage: AppCompatImageView = binding.titleVolumeImage
    /**
     * Refers to the binding's storyNumberText view, and the adapter writes titleWaName into it.
     */
    var storyNameText: TextView = binding.storyNumberText
    var storyValueText: TextView = binding.storyValueText
    var storyStateText: TextView = binding.storyStateText
    var toggle: FrameLayout = binding.toggle
    var toggleUncheck: ImageView = binding.toggleUncheck
    /**
     * toggleChecked is a FrameLayout, while toggleUncheck is an ImageView. The adapter keeps
     * exactly one of the two visible inside toggle.
     */
    var toggleChecked: FrameLayout = binding.toggleChecked
    var unbuyableText: TextView = binding.unbuyableText
    var limitedText: TextView = binding.limitedText
    /**
     * The two separators are alternatives, and the adapter shows one and hides the other on every
     * bind.
     */
    var separatorNextStory: View = binding.separatorNextStory
    var separatorNextVolume: View = binding.separatorNextVolume
}
