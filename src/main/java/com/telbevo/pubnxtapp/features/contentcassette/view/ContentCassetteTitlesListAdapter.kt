/*
 * Shows a fixed list of cassette titles as rows, filling each row's cover, badges, campaign text,
 * update icon and texts from its model. Cover images load asynchronously, and every completion
 * callback from any row feeds one adapter-wide counter. When the counter reaches the number of
 * titles, the all-loaded listener fires and the counter resets. Both listeners are set through
 * setters, may be null, and are read at event time. The context is captured when a row is created
 * and later used while binding to format campaign strings.
 */
package com.telbevo.pubnxtapp.features.contentcassette.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteTitleModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel

class ContentCassetteTitlesListAdapter(
    private val titles: List<ContentCassetteTitleModel>
) : RecyclerView.Adapter<ContentCassetteTitlesListAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so
     * onBindViewHolder can read it; reading it before any row exists would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Counts completion callbacks from every binding, including rebinds of the same position, not
     * distinct images.
     */
    private var loadedImageCount: Int = 0

    private var onClickTitleListener: OnClickTitleListener? = null
    private var onAllImageLoadedListener: OnAllImageLoadedListener? = null

    fun setOnClickTitleListener(listener: OnClickTitleListener){
        onClickTitleListener = listener
    }
    fun setOnAllImageLoadedListener(listener: OnAllImageLoadedListener) {
        onAllImageLoadedListener = listener
    }

    /**
     * Called with the nullable result of the item's getTitle when a row is tapped.
     */
    interface OnClickTitleListener {
        fun onClickTitle(title: TitleMiniModel?)
    }
    interface OnAllImageLoadedListener {
        fun onAllImageLoaded()
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not search
     * the layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleImage : ImageView = view.findViewById(R.id.title_image)
        val freeIcon : ImageView = view.findViewById(R.id.free_icon)
        val freePassIcon : ImageView = view.findViewById(R.id.free_pass_icon)
        val campaignText : TextView = view.findViewById(R.id.campaign_text)
        val upIcon : ImageView = view.findViewById(R.id.up_icon)
        val titleText : TextView = view.findViewById(R.id.title_text)
        val authorText : TextView = view.findViewById(R.id.author_text)
        val abstractText : TextView = view.findViewById(R.id.abstract_text)
        val separator : View = view.findViewById(R.id.separator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.content_cassette_titles_list_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = titles[position]

        // Each callback makes the cover visible and advances the shared counter. For example, with
        // 3 titles the third callback makes the count 3, fires the listener and resets the count
        // to 0, so a further 3 callbacks fire it again.
        holder.titleImage.loadBitmapCustomizable(item.thumbnailUrl) {
            holder.titleImage.visibility = View.VISIBLE
            loadedImageCount++
            if (loadedImageCount == titles.size) {
                onAllImageLoadedListener?.onAllImageLoaded()
                loadedImageCount = 0
            }
        }
        // 表紙横アイコン判定
        if (item.freePassFlg == true) {
            // A free-pass flag takes precedence over the cp-free flag, and `== true` treats a null
            // flag as false.
            holder.freePassIcon.visibility = View.VISIBLE
            holder.freeIcon.visibility = View.GONE
            // The text appears only for a non-null count above zero. A count of 3 is formatted
            // into the free-pass string; 0 or null hides the text.
            if (item.freePassCount !== null && item.freePassCount > 0) {
                holder.campaignText.visibility = View.VISIBLE
                holder.campaignText.text = context.getString(R.string.campaign_contents_free_pass, item.freePassCount)
            } else {
                holder.campaignText.visibility = View.GONE
            }
        } else if (item.cpFreeFlg == true) {
            holder.freePassIcon.visibility = View.GONE
            // The free icon follows isChargeFree regardless of the campaign count.
            holder.freeIcon.visibility = if (item.isChargeFree) View.VISIBLE else View.GONE
            if (item.cpFreeCount !== null && item.cpFreeCount > 0) {
                holder.campaignText.visibility = View.VISIBLE
                holder.campaignText.text = context.getString(
                    R.string.campaign_contents_cp_free,
                    item.cpFreeCount
                )
            } else {
                holder.campaignText.visibility = View.GONE
            }
        } else {
            holder.freePassIcon.visibility = View.GONE
            holder.freeIcon.visibility = if (item.isChargeFree) View.VISIBLE else View.GONE
            holder.campaignText.visibility = View.GONE
        }

        // Only NONE, UP and NEW change the up icon; any other result leaves it as it was.
        when(UpdateType.fromValue(item.updateType)){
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
        holder.titleText.text = item.titleName
        holder.authorText.text = item.authorNames
        holder.abstractText.text = item.abst

        // The listener is read when the tap happens, so one set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener {
            onClickTitleListener?.onClickTitle(item.getTitle)
        }
        // Hides the separator on the last row only. With 4 items, positions 0–2 show it and
        // position 3 hides it.
        holder.separator.visibility = if (position != itemCount-1) View.VISIBLE else View.GONE
    }
    override fun getItemCount(): Int {
        return titles.size
    }
}
