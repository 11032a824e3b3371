/*
 * Binds a list of content cassette title models to RecyclerView rows, each inflated from
 * FragmentContentCassetteDetailItemBinding and held in a ContentCassetteDetailViewHolder.
 * onBindViewHolder fills in the text and icons right away. It leaves the choices that depend on
 * size to doOnPreDraw callbacks, which run once the row has been measured. Tapping a row logs an
 * analytics event with the cassette id and then opens the title information screen with the
 * adapter's tab type. dataUpdate replaces the whole list and rebinds every row.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.view

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.FragmentContentCassetteDetailItemBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventContentsCassette
import com.telbevo.pubnxtapp.features.contentcassette.detail.model.ContentCassetteDetailTitleModel

/**
 * type and contentsCassetteId are fixed for the adapter's lifetime and are passed unchanged to
 * every row's click handling; only titleList can be replaced, through dataUpdate.
 */
class ContentCassetteDetailAdapter(
    private var titleList: List<ContentCassetteDetailTitleModel>,
    private var type: TitleInformationTabSelectType,
    private var contentsCassetteId: String
) : RecyclerView.Adapter<ContentCassetteDetailViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentCassetteDetailViewHolder {
        val context = parent.context
        val binding = FragmentContentCassetteDetailItemBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )

        return ContentCassetteDetailViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ContentCassetteDetailViewHolder,
        position: Int
    ) {
        val model = titleList[position]
        // The image is made INVISIBLE so it keeps its space but stays hidden until the bitmap
        // callback sets its height from the bitmap's aspect ratio. For example, a 200x300 bitmap
        // gives a ratio of 1.5, so a view 400 px wide becomes 600 px tall.
        holder.titleImage.visibility = INVISIBLE
        holder.titleImage.loadBitmapCustomizable(model.thumbnailUrl) {
            val ratio = it.height.toFloat() / it.width
            val measuredHeight = holder.titleImage.width * ratio
            holder.titleImage.layoutParams.height = measuredHeight.toInt()
            holder.titleImage.visibility = VISIBLE
        }
        holder.story50FreeText.visibility = GONE
        holder.titleName.text = model.titleName
        holder.authName.text = model.authorNames
        // The author text's width is only known after layout, so placing the tag waits for the
        // pre-draw pass. At 350 px or less, the tag goes in titleInfo1 next to the divider; for
        // wider author text, the tag moves to titleInfo2 and the divider is hidden.
        holder.authName.doOnPreDraw {
            if (holder.authName.width <= 350) {
                holder.titleInfo1.visibility = VISIBLE
                holder.divider.visibility = VISIBLE
                holder.titleInfo1.text = model.tag
                holder.titleInfo2.visibility = GONE
            } else {
                holder.titleInfo1.visibility = GONE
                holder.divider.visibility = GONE
                holder.titleInfo2.visibility = VISIBLE
                holder.titleInfo2.text = model.tag
            }
        }
        holder.goodCountText.text = model.goodCount.numberFormat()
        // The listener captures the position at bind time, and onClick uses it to index into
        // titleList.
        holder.view.setOnClickListener {
            onClick(it, position)
        }
        // UP and NEW set the matching drawable and show the icon, while NONE hides it.
        when (UpdateType.fromValue(model.updateType)) {
            UpdateType.UP -> {
                holder.upIcon.setImageResource(R.drawable.ic_up)
                holder.upIcon.visibility = VISIBLE
            }

            UpdateType.NEW -> {
                holder.upIcon.setImageResource(R.drawable.ic_new)
                holder.upIcon.visibility = VISIBLE
            }

            UpdateType.NONE -> holder.upIcon.visibility = GONE

            else -> {}
        }
        if (model.freePassFlg) {
            holder.freePassIcon.visibility = VISIBLE
        } else {
            holder.freePassIcon.visibility = GONE
        }
        holder.waitBeFreeIconImage.visibility = if (model.isChargeFree) {
            VISIBLE
        } else {
            GONE
        }
        // 画面幅の確定時
        holder.view.doOnPreDraw {
            // タイトルが2行以上かつ、著者が複数の場合
            if (holder.titleName.lineCount > 1 && !model.isOneAuthor) {
                // WRAP_CONTENTで調整する
                holder.informationLayout.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                holder.informationLayout.layoutParams.height =
                    ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * 件数
     */
    override fun getItemCount(): Int {
        return titleList.size
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * with no per-item diff.
     */
    fun dataUpdate(titleList: List<ContentCassetteDetailTitleModel>) {
        this.titleList = titleList
        notifyDataSetChanged()
    }

    /**
     * Takes getTitle from the tapped model and logs tapThumbnail with the cassette id and that
     * title's titleId. It then navigates through the view's NavController using the generated
     * action, passing the title and the adapter's tab type.
     */
    private fun onClick(view: View, position: Int) {
        val title = titleList[position].getTitle
        FirebaseEventContentsCassette.tapThumbnail(contentsCassetteId, title.titleId)
        Navigation.findNavController(view).navigate(
            ContentCassetteDetailFragmentDirections
                .actionContentCassetteDetailToTitleInformationFragment(
                    title, type
                )
        )
    }
}
