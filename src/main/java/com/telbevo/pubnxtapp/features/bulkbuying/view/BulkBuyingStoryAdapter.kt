/*
 * Binds each entry of the view model's storyList to one row: the title, the formatted price, an
 * optional thumbnail loaded with Coil, a read-state background and label, and either a purchase
 * toggle or a label in place of the toggle, chosen by dispType. The adapter keeps no list of its
 * own. It reads storyList on every bind and count, and the toggle writes checked state back
 * through setChecked and changeCheckingState. onCreateViewHolder must run before any bind, because
 * it sets context, which the lazy colours and string lookups read. dataUpdate redraws every row
 * after the view model's list changes.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingStoryItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.extensions.isNeedFullSizeSeparator
import com.telbevo.pubnxtapp.extensions.isNeedVisibleThumbnail
import com.telbevo.pubnxtapp.features.bulkbuying.model.StoryPurchaseModel
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingStoryViewModel
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseLimitCheckingDialog

/**
 * Story Cell Adapter.
 *
 * @param viewModel StoryViewModel instance
 */
class BulkBuyingStoryAdapter(private var viewModel: BulkBuyingStoryViewModel)
    : RecyclerView.Adapter<BulkBuyingStoryViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. Reading it before then throws, so the lazy
     * colours below resolve on the first bind, not at construction.
     */
    lateinit var context: Context

    /**
     * Resolved from context on first use and then cached, so later binds do not query resources
     * again.
     */
    private val cellColorWhite by lazy {
        ContextCompat.getColor(context, R.color.white)
    }

    /**
     * Shared by both the reading state and the already-read state below.
     */
    private val cellColorGray by lazy {
        ContextCompat.getColor(context, R.color.surfacecolor_gray)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): BulkBuyingStoryViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = FragmentBulkBuyingStoryItemBinding.inflate(inflater, parent, false)
        return BulkBuyingStoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BulkBuyingStoryViewHolder, position: Int) {
        val dataList = viewModel.getStoryList()

        // getItemCount reports the size of this same list, so position indexes it directly.
        val storyData: StoryPurchaseModel = dataList[position]

        holder.storyNameText.text = storyData.titleWaName
        holder.storyValueText.text = storyData.price.numberFormat()

        // A thumbnail shows only when both the list-level check for this position and the entry's
        // own flag pass. Every path sets visibility, because holders are recycled and would
        // otherwise keep the previous row's state. INVISIBLE keeps the row's layout space.
        if (dataList.isNeedVisibleThumbnail(position)) {
            if (storyData.thumbnailDispFlg) {
                val imageView: ImageView = holder.titleVolumeImage
                // The request is enqueued asynchronously, and Coil sets the image on imageView
                // when it finishes.
                Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                                .data(storyData.extraImageUrl)
                                .target(imageView)
                                .build())
                holder.titleVolumeImage.visibility = View.VISIBLE
            } else {
                holder.titleVolumeImage.visibility = View.INVISIBLE
            }
        } else {
            holder.titleVolumeImage.visibility = View.INVISIBLE
        }

        // Reading takes precedence over already-read, and both give the gray background. Otherwise
        // the row is white and the label is emptied, so a recycled row loses its old text.
        if (viewModel.isReadingFor(storyData)) {
            holder.cell.setBackgroundColor(cellColorGray)
            holder.storyStateText.text = context.resources.getString(R.string.reading)
        } else if (viewModel.isAlreadyRead(storyData)) {
            holder.cell.setBackgroundColor(cellColorGray)
            holder.storyStateText.text = context.resources.getString(R.string.already_read)
        } else {
            holder.cell.setBackgroundColor(cellColorWhite)
            holder.storyStateText.text = ""
        }

        // Reset on every bind, so only dispType 2 shows this text and a recycled row does not keep
        // the expiry text.
        holder.limitedText.visibility = View.INVISIBLE

        // Any non-zero dispType hides the toggle and shows the unbuyable label instead. Only 2 and
        // 3 give that label their own text; any other value shows the unbuyable text.
        if (storyData.dispType != 0) {
            holder.unbuyableText.visibility = View.VISIBLE
            holder.unbuyableText.setText(R.string.unbuyable)
            holder.toggle.visibility = View.INVISIBLE

            if (storyData.dispType == 2) {
                holder.unbuyableText.text = "閲覧期限"

                holder.limitedText.visibility = View.VISIBLE
                // Formats rental_expired_at_text with rentalLimitTime as its one argument.
                holder.limitedText.text = context.resources.getString(
                        R.string.rental_expired_at_text, storyData.rentalLimitTime)
            } else if (storyData.dispType == 3) {
                holder.unbuyableText.text = "レンタル中"
            }
        } else {
            holder.unbuyableText.visibility = View.INVISIBLE
            holder.toggle.visibility = View.VISIBLE

            // The icons start from the view model's checked state, not from whatever the recycled
            // holder showed.
            if (viewModel.isCheckedFor(storyData)) {
                holder.toggleUncheck.visibility = View.INVISIBLE
                holder.toggleChecked.visibility = View.VISIBLE
            } else {
                holder.toggleUncheck.visibility = View.VISIBLE
                holder.toggleChecked.visibility = View.INVISIBLE
            }

            // The listener is replaced on every bind, so it acts on this row's storyData. It flips
            // the icons directly instead of rebinding, then records the change in the view model:
            // setChecked first, then changeCheckingState with the new value and position.
            holder.toggle.setOnClickListener {
                if (viewModel.isCheckedFor(storyData)) {
                    // uncheck
                    holder.toggleUncheck.visibility = View.VISIBLE
                    holder.toggleChecked.visibility = View.INVISIBLE

                    viewModel.setChecked(storyData, false)
                    viewModel.changeCheckingState(false, position)
                } else {
                    // Checking is refused while isMaxCheckedStory is true. The limit dialog opens,
                    // and neither the icons nor the view model change. Unchecking is never
                    // limited.
                    if (viewModel.isMaxCheckedStory()) {
                        // check max
                        PurchaseLimitCheckingDialog().openDialog(context)
                    } else {
                        // check
                        holder.toggleUncheck.visibility = View.INVISIBLE
                        holder.toggleChecked.visibility = View.VISIBLE

                        viewModel.setChecked(storyData, true)
                        viewModel.changeCheckingState(true, position)
                    }
                }
            }
        }

        // isNeedFullSizeSeparator decides which of the two separators shows, and exactly one is
        // visible per row.
        if (dataList.isNeedFullSizeSeparator(position)) {
            // next volume
            holder.separatorNextStory.visibility = View.INVISIBLE
            holder.separatorNextVolume.visibility = View.VISIBLE
        } else {
            // next story
            holder.separatorNextStory.visibility = View.VISIBLE
            holder.separatorNextVolume.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getStoryList().size
    }

    /**
     * Calls notifyDataSetChanged, so every visible row rebinds from storyList. There is no
     * per-item change tracking.
     */
    fun dataUpdate() {
        notifyDataSetChanged()
    }
}
