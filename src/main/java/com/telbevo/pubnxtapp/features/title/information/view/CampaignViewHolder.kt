/*
 * Holds one campaign row's icon and text views, taken from the inflated binding, so the adapter
 * can set them directly.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.CampaignItemBinding

/**
 * キャンペーン：リスト
 */
class CampaignViewHolder(binding: CampaignItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val campaignIcon = binding.campaignIcon
    val campaignText = binding.campaignText
}
