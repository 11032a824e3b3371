/*
 * Holds the views of one content cassette detail list item, read once from
 * FragmentContentCassetteDetailItemBinding so that binding data to a recycled row needs no further
 * lookups. Several fields are named differently from their binding ids, and the init block is the
 * only place that maps one to the other.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.view

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentContentCassetteDetailItemBinding

/**
 * binding is a plain constructor parameter, not a property, so only the fields below stay
 * reachable after construction.
 */
class ContentCassetteDetailViewHolder(binding: FragmentContentCassetteDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val view: ConstraintLayout
    val titleImage: ImageView
    val informationLayout: LinearLayout
    val story50FreeText: TextView
    val titleName: TextView
    val authName: TextView
    val divider: ImageView
    val titleInfo1: TextView
    val titleInfo2: TextView
    val goodCountText: TextView
    val upIcon: ImageView
    val waitBeFreeIconImage: ImageView
    val freePassIcon: ImageView

    init {
        view = binding.root
        titleImage = binding.titleImage
        informationLayout = binding.informationLayout
        story50FreeText = binding.story50FreeText
        // The binding ids end in "Text" (titleNameText, authNameText) while the fields drop that
        // suffix.
        titleName = binding.titleNameText
        authName = binding.authNameText
        divider = binding.tagDividerImage
        titleInfo1 = binding.tagNameText1
        titleInfo2 = binding.tagNameText2
        goodCountText = binding.goodCountText
        upIcon = binding.upIcon
        // This field is filled from the binding's chargeFreeIcon, not from a view with a matching
        // name.
        waitBeFreeIconImage = binding.chargeFreeIcon
        freePassIcon = binding.freePassIcon
    }
}
