/*
 * Grid adapter that binds each ContentCassetteTitleModel to a cell showing its thumbnail, its
 * name, and a free-pass, campaign-free, free or update badge. Cells are created in
 * onCreateViewHolder, which also captures the Context that onBindViewHolder later uses for strings
 * and colours. Each finished thumbnail load bumps a shared counter. Once the counter equals the
 * number of titles, the all-images listener fires and the counter resets to zero. The click and
 * all-images listeners are read only when an event happens, so they can be set before or after
 * binding.
 */
package com.telbevo.pubnxtapp.features.contentcassette.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.ContentCassetteTitlesGridItemBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteTitleModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel

class ContentCassetteTitlesGridAdapter internal constructor(titles: List<ContentCassetteTitleModel>) : RecyclerView.Adapter<ContentCassetteTitlesGridAdapter.ViewHolder>() {

    /**
     * Set once from the constructor and never replaced; both getItemCount and the image-load
     * target read it.
     */
    private var titles: List<ContentCassetteTitleModel>
    private lateinit var context: Context
    /**
     * Counts completed thumbnail callbacks across all binds, not distinct positions. With 6
     * titles, the listener fires on the sixth callback, and then counting starts again from 0.
     */
    private var loadedImageCount: Int = 0
    private var onAllImageLoadedListener: OnAllImageLoadedListener? = null

    // data is passed into the constructor
    init {
        this.titles = titles
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Must run before onBindViewHolder, which reads context to format strings and resolve
        // colours.
        this.context = parent.context
        val binding = ContentCassetteTitlesGridItemBinding.inflate(LayoutInflater.from(this.context), parent, false)
        return ViewHolder(binding)
    }

    // binds the data to the views in each cell
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title: ContentCassetteTitleModel = titles.get(position)

        // Positions 0, 1 and 2 hide the top spacer; position 3 and later show it.
        holder.gridTopSpace.visibility = if (2 < position) View.VISIBLE else View.GONE

        // This lambda runs when a load completes and is the only place that advances
        // loadedImageCount.
        holder.titleImage.loadBitmapCustomizable(title.thumbnailUrl) {
            holder.titleImage.visibility = View.VISIBLE
            loadedImageCount++
            if (loadedImageCount == titles.count()) {
                onAllImageLoadedListener?.onAllImageLoaded()
                loadedImageCount = 0
            }
        }

        // The free pass flag takes priority over cpFreeFlg. For example, a freePassCount of 3
        // shows the free-pass string formatted with 3 in the free-text colour. A null or 0 count
        // falls back to the genre in the secondary colour.
        if (title.freePassFlg == true) {
            holder.freePassIcon.visibility = View.VISIBLE
            holder.freeIcon.visibility = View.GONE
            if (title.freePassCount != null && title.freePassCount > 0) {
                holder.genreText.text = context.getString(R.string.campaign_contents_free_pass, title.freePassCount)
                holder.genreText.setTextColor(ContextCompat.getColor(context, R.color.story_50_free_text))
            } else {
                holder.genreText.text = title.genre
                holder.genreText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            }
        } else if (title.cpFreeFlg == true) {
            holder.freePassIcon.visibility = View.GONE
            holder.freeIcon.visibility = if (title.isChargeFree) View.VISIBLE else View.GONE
            if (title.cpFreeCount != null && title.cpFreeCount > 0) {
                holder.genreText.text = context.getString(R.string.campaign_contents_cp_free, title.cpFreeCount)
                holder.genreText.setTextColor(ContextCompat.getColor(context, R.color.story_50_free_text))
            } else {
                holder.genreText.text = title.genre
                holder.genreText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            }
        } else {
            holder.freePassIcon.visibility = View.GONE
            holder.freeIcon.visibility = if (title.isChargeFree) View.VISIBLE else View.GONE
            holder.genreText.text = title.genre
            holder.genreText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
        }

        // Values that map to none of NONE, UP or NEW leave upIcon exactly as it was before this
        // bind.
        when (UpdateType.fromValue(title.updateType)) {
            UpdateType.NONE -> {
                holder.upIcon.visibility = View.GONE
            }
            UpdateType.UP -> {
                holder.upIcon.visibility = View.VISIBLE
                holder.upIcon.setImageResource(R.drawable.ic_up)
            }
            UpdateType.NEW -> {
                holder.upIcon.visibility = View.VISIBLE
                holder.upIcon.setImageResource(R.drawable.ic_new)
            }
            else -> {}
        }
        holder.titleText.text = title.titleName

        // The listener is looked up at click time, so nothing happens if none has been set.
        holder.itemView.setOnClickListener {
            onClickTitleListener?.onClickTitle(title.getTitle)
        }
    }

    // total number of cells
    override fun getItemCount() = titles.size


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(val binding: ContentCassetteTitlesGridItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These fields copy the binding's views once per holder, so binding a cell does no view
         * lookups.
         */
        val titleImage: ImageView = binding.titleImage
        val titleText: TextView = binding.titleText
        val freeIcon: ImageView = binding.freeIcon
        val freePassIcon: ImageView = binding.freePassIcon
        val upIcon: ImageView = binding.upIcon
        val genreText: TextView = binding.genreText
        val gridTopSpace: View = binding.gridTopSpace
    }


    interface OnClickTitleListener {
        fun onClickTitle(title: TitleMiniModel)
    }

    interface OnAllImageLoadedListener {
        fun onAllImageLoaded()
    }

    private var onClickTitleListener: OnClickTitleListener? = null
    /**
     * Replaces any earlier listener; only one click listener is held at a time.
     */
    fun setOnClickTitleListener(listener: OnClickTitleListener) {
        this.onClickTitleListener = listener
    }

    /**
     * Only one listener is kept, and it is called each time the counter reaches the title count.
     */
    fun setOnAllImageLoadedListener(listener: OnAllImageLoadedListener) {
        onAllImageLoadedListener = listener
    }

}
