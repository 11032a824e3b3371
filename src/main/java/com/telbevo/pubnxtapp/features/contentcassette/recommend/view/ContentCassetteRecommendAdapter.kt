/*
 * Lists recommended titles in a RecyclerView, one inflated item per model, showing the cover
 * image, the name, and free, free-pass and update badges. Taps on an item are passed up by title
 * id to a single listener set through setOnClickTitleListener. That listener is read at click
 * time, so it can be set after binding.
 */
package com.telbevo.pubnxtapp.features.contentcassette.recommend.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.ContentCassetteRecommendItemBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendTitleListItemModel

class ContentCassetteRecommendAdapter(private var titles: List<RecommendTitleListItemModel>) : RecyclerView.Adapter<ContentCassetteRecommendAdapter.ViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, so it is only set once a holder has been
     * created.
     */
    private lateinit var context: Context
    private var onClickTitleListener: OnClickTitleListener? = null

    fun interface OnClickTitleListener {
        fun onClickTitle(titleId: String)
    }

    inner class ViewHolder(val binding: ContentCassetteRecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleImage = binding.titleImage
        val titleText = binding.titleText
        val freeIcon = binding.freeIcon
        val upIcon = binding.upIcon
        val freePassIcon = binding.freePassIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ContentCassetteRecommendItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = titles[position]
        // Items without an image URL show the placeholder
        val extraImageUrl = title.extraImageUrl
        if (extraImageUrl != null) {
            holder.titleImage.loadBitmapCustomizable(extraImageUrl) {
                holder.titleImage.visibility = View.VISIBLE
            }
        } else {
            holder.titleImage.setImageResource(R.drawable.book_placeholder)
        }

            // A free-pass title shows only the free-pass badge; otherwise the free icon follows
            // isChargeFree.
            if (title.freePassFlg) {
                holder.freePassIcon.visibility = View.VISIBLE
                holder.freeIcon.visibility = View.GONE
            } else {
                holder.freePassIcon.visibility = View.GONE
                holder.freeIcon.visibility = if (title.isChargeFree) View.VISIBLE else View.GONE
            }

            // Only values that map to UP or NEW show the badge, each with its own drawable; every
            // other value hides it.
            when(UpdateType.fromValue(title.updateType)) {
                UpdateType.UP -> {
                    holder.upIcon.visibility = View.VISIBLE
                    holder.upIcon.setImageResource(R.drawable.ic_up)
                }
                UpdateType.NEW -> {
                    holder.upIcon.visibility = View.VISIBLE
                    holder.upIcon.setImageResource(R.drawable.ic_new)
                }
                else -> holder.upIcon.visibility = View.GONE
            }

            holder.titleText.text = title.titleName

            // The click listener is attached for every item.
            holder.itemView.setOnClickListener {
                onClickTitleListener?.onClickTitle(title.titleId)
            }
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    fun setOnClickTitleListener(listener: OnClickTitleListener) {
        onClickTitleListener = listener
    }
}
