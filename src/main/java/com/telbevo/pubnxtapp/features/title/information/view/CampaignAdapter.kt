/*
 * Shows campaign rows in a RecyclerView, binding each CampaignModel to an icon and an
 * HTML-formatted message. The adapter keeps the list it was given and replaces it whole through
 * dataUpdate, which redraws every row. The context is taken when a view is created and used later
 * when text is bound.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.CampaignType
import com.telbevo.pubnxtapp.databinding.CampaignItemBinding
import com.telbevo.pubnxtapp.domain.model.CampaignModel
import com.telbevo.pubnxtapp.util.DateUtil

/**
 * キャンペーン情報を表示するAdapter
 */
class CampaignAdapter(private var campaignList: List<CampaignModel>) :
    RecyclerView.Adapter<CampaignViewHolder>() {

    /**
     * This is assigned in onCreateViewHolder. RecyclerView creates a holder before binding it, so
     * the context is set by the time onBindViewHolder reads it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        context = parent.context
        val binding = CampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val data = campaignList[position]
        // Free pass and cp free campaigns each get their own icon and a string filled with the
        // count and the end time. The end time is converted from the "yyyy-MM-dd'T'HH:mm:ss"
        // pattern to "M/d HH:mm". Any other type gives an empty message and does not load an icon.
        val text = when (data.type) {
            CampaignType.FREE_PASS -> {
                holder.campaignIcon.load(R.drawable.ic_free_pass)
                context.getString(R.string.campaign_free_pass_end_at,
                    data.count, DateUtil().convertFormatter(data.endAt, "yyyy-MM-dd'T'HH:mm:ss", "M/d HH:mm"))
            }
            CampaignType.CP_FREE -> {
                holder.campaignIcon.load(R.drawable.ic_free)
                context.getString(R.string.campaign_cp_free_end_at,
                    data.count, DateUtil().convertFormatter(data.endAt,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "M/d HH:mm"))
            }
            else -> {
                ""
            }
        }
        // The text is parsed as HTML in compact mode, so markup in the formatted string is
        // rendered rather than shown literally.
        holder.campaignText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun getItemCount(): Int {
        return campaignList.size
    }

    fun dataUpdate(campaignList: List<CampaignModel>){
        this.campaignList = campaignList
        notifyDataSetChanged()
    }

}
