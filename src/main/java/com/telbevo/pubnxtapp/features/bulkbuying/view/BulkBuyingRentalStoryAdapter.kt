/*
 * Shows one row per entry of the view model's storyList and sends checkbox taps back to it.
 * onCreateViewHolder stores the parent context that the lazy colours and string lookups in
 * onBindViewHolder need. The view model holds all row state (checked, reading, already read,
 * selection cap), so every bind reads it afresh and dataUpdate forces a full rebind.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingRentalStoryItemBinding
import com.telbevo.pubnxtapp.extensions.isNeedFullSizeSeparator
import com.telbevo.pubnxtapp.extensions.isNeedVisibleThumbnail
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingRentalStoryViewModel
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseLimitCheckingDialog

class BulkBuyingRentalStoryAdapter(private var viewModel: BulkBuyingRentalStoryViewModel) :
    RecyclerView.Adapter<BulkBuyingRentalStoryViewHolder>() {

    /**
     * Set in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Resolved once, from the context set at first use, then reused for every row.
     */
    private val cellColorWhite by lazy {ContextCompat.getColor(context, R.color.white)}
    private val cellColorGray  by lazy {ContextCompat.getColor(context, R.color.surfacecolor_gray)}
    private var defaultUnbuyableText: CharSequence = ""

    // region Public function

    fun dataUpdate() {
        // No changed range is reported, so every visible row is rebound.
        notifyDataSetChanged()
    }

    // endregion

    // region Override function
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulkBuyingRentalStoryViewHolder {
        context = parent.context
        val binding = FragmentBulkBuyingRentalStoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BulkBuyingRentalStoryViewHolder(binding)
        defaultUnbuyableText = holder.unbuyableText.text
        return holder
    }

    override fun onBindViewHolder(holder: BulkBuyingRentalStoryViewHolder, position: Int) {

        val storyList = viewModel.storyList
        val model = storyList[position]

        holder.storyNameText.text = model.titleWaName
        holder.storyValueText.text = model.price.numberFormat()

        // The thumbnail shows only when the position helper allows it and thumbnailDispFlg is set;
        // INVISIBLE keeps the layout space, so rows stay aligned.
        if(storyList.isNeedVisibleThumbnail(position))
        {
            if(model.thumbnailDispFlg) {
                val imageView = holder.titleVolumeImage
                // Coil loads extraImageUrl asynchronously; the view is made visible before the
                // image arrives.
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(model.extraImageUrl).target(imageView).build()
                )
                holder.titleVolumeImage.visibility = View.VISIBLE
            } else {
                holder.titleVolumeImage.visibility = View.INVISIBLE
            }
        } else {
            holder.titleVolumeImage.visibility = View.INVISIBLE
        }

        // Reading wins over already read; the empty text clears a label left on a recycled row.
        if (viewModel.isReadingFor(model)) {
            holder.cell.setBackgroundColor(cellColorGray)
            holder.storyStateText.text = context.resources.getString(R.string.reading)
        } else if (viewModel.isAlreadyRead(model)) {
            holder.cell.setBackgroundColor(cellColorGray)
            holder.storyStateText.text = context.resources.getString(R.string.already_read)
        } else {
            holder.cell.setBackgroundColor(cellColorWhite)
            holder.storyStateText.text = ""
        }

        // Reset first since only dispType 2 shows it, so a recycled row drops an old expiry line.
        holder.limitedText.visibility = View.INVISIBLE
        // Any nonzero dispType hides the checkbox so the row cannot be selected; 2 and 3 set their
        // own fixed label, and 2 adds the rentalLimitTime expiry line.
        if (model.dispType != 0) {
            holder.unbuyableText.visibility = View.VISIBLE
            holder.toggle.visibility = View.INVISIBLE
            if (model.dispType == 2) {
                holder.unbuyableText.text = "閲覧期限"
                holder.limitedText.visibility = View.VISIBLE
                holder.limitedText.text = context.resources.getString(R.string.rental_expired_at_text, model.rentalLimitTime)
            } else if (model.dispType == 3) {
                holder.unbuyableText.text = "レンタル中"
            } else {
                holder.unbuyableText.text = defaultUnbuyableText
            }
        } else {
            holder.unbuyableText.visibility = View.INVISIBLE
            holder.toggle.visibility = View.VISIBLE

            // toggle
            if(viewModel.isCheckedFor(model)) {
                holder.toggleUncheck.visibility = View.INVISIBLE
                holder.toggleChecked.visibility = View.VISIBLE
            } else {
                holder.toggleUncheck.visibility = View.VISIBLE
                holder.toggleChecked.visibility = View.INVISIBLE
            }

            // toggleボタンの処理
            // 両方の画像を適用状態にしておいて、チェックの有無で画像を切り替える
            holder.toggle.setOnClickListener {
                if(viewModel.isCheckedFor(model)) {
                    //未チェック状態
                    holder.toggleUncheck.visibility = View.VISIBLE
                    holder.toggleChecked.visibility = View.INVISIBLE
                    // setChecked runs before changeCheckingState on both paths.
                    viewModel.setChecked(model, false)
                    viewModel.changeCheckingState(false, position)
                } else {
                    // At the cap the tap only opens the limit dialog and the row stays unchecked;
                    // unchecking is never blocked.
                    if(viewModel.isMaxCheckedStory()) {
                        // 選択数が上限に達している場合は警告を表示する
                        val dialog = PurchaseLimitCheckingDialog()
                        dialog.openDialog(context, true)
                    } else {
                        // チェック状態
                        holder.toggleUncheck.visibility = View.INVISIBLE
                        holder.toggleChecked.visibility = View.VISIBLE
                        viewModel.setChecked(model, true)
                        viewModel.changeCheckingState(true, position)
                    }
                }
            }

        }

        // Exactly one separator is visible: the full-size one where the helper returns true, else
        // the story one.
        if(storyList.isNeedFullSizeSeparator(position)) {
            holder.separatorNextStory.visibility = View.INVISIBLE
            holder.separatorNextVolume.visibility = View.VISIBLE
        } else {
            holder.separatorNextStory.visibility = View.VISIBLE
            holder.separatorNextVolume.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return viewModel.storyList.size
    }
    // endregion
}
