/*
 * Binds each entry of the view model's volume list to a row showing the title, the formatted
 * price, an optional cover image, a read-state background and a purchase toggle, then picks which
 * separator line to show. The view model is the one source for everything shown: the list, checked
 * state, read state and selection limit are all queried from it on every bind, and toggle taps
 * write back through setChecked and changeCheckingState. onCreateViewHolder inflates the rows and
 * also captures the Context that the lazy colour fields and the limit dialog rely on. After the
 * list changes, callers redraw every row through dataUpdate.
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
import com.telbevo.pubnxtapp.databinding.FragmentBulkBuyingVolumeItemBinding
import com.telbevo.pubnxtapp.extensions.isNeedFullSizeVolumeSeparator
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.bulkbuying.viewmodel.BulkBuyingVolumeViewModel
import com.telbevo.pubnxtapp.features.dialog.view.PurchaseLimitCheckingDialog

/**
 * ヴォリューム情報のアダプター
 */
class BulkBuyingVolumeAdapter(
    private val viewModel: BulkBuyingVolumeViewModel
): RecyclerView.Adapter<BulkBuyingVolumeViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder; the colour fields and the limit dialog read
     * it, so nothing may touch it before the first view holder exists.
     */
    lateinit var context: Context

    /**
     * Resolved from context on first use and then reused for every row; this is the background for
     * rows the view model does not report as already read.
     */
    private val cellColorWhite: Int by lazy { ContextCompat.getColor(context, com.telbevo.pubnxtapp.R.color.white) }

    private val cellColorGray: Int by lazy { ContextCompat.getColor(context, com.telbevo.pubnxtapp.R.color.surfacecolor_gray) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulkBuyingVolumeViewHolder {
        context = parent.context
        val binding = FragmentBulkBuyingVolumeItemBinding.inflate(LayoutInflater.from(context), parent, false)

        return BulkBuyingVolumeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BulkBuyingVolumeViewHolder, position: Int) {
        val volumeList = viewModel.volumeList
        // position indexes the same list that getItemCount measures, so both read
        // viewModel.volumeList to stay in step.
        val model = volumeList[position]

        holder.storyNameText.text = model.titleVolumeName
        // price is force-unwrapped, so a volume with a null price throws here.
        holder.volumeValueText.text = model.price!!.numberFormat()

        // ヴォリューム画像の表示
        if (model.extraImageUrl != null) {
            // Coil loads the image asynchronously into the view; the else branch uses INVISIBLE
            // rather than GONE, so the row keeps the image's layout space.
            val titleVolumeImage = holder.titleVolumeImage
            Coil.imageLoader(titleVolumeImage.context).enqueue(
                ImageRequest.Builder(titleVolumeImage.context)
                    .data(model.extraImageUrl)
                    .target(titleVolumeImage)
                    .build()
            )
            holder.titleVolumeImage.visibility = View.VISIBLE
        } else {
            holder.titleVolumeImage.visibility = View.INVISIBLE
        }

        // The background is set in both branches because holders are recycled; a reused row would
        // otherwise keep the colour of its previous volume.
        if (viewModel.isAlreadyRead(model)) {
            holder.cell.setBackgroundColor(cellColorGray)
        } else {
            holder.cell.setBackgroundColor(cellColorWhite)
        }

        // With buttonType 0, the unbuyable label replaces the toggle and this branch attaches no
        // click listener.
        if (model.buttonType == 0) {
            holder.unbuyableText.visibility = View.VISIBLE
            holder.toggle.visibility = View.INVISIBLE
        } else {
            holder.unbuyableText.visibility = View.INVISIBLE
            holder.toggle.visibility = View.VISIBLE

            // Exactly one of the two toggle images is shown, mirroring the checked state the view
            // model stores for this volume.
            if (viewModel.isCheckedFor(model)) {
                holder.toggleUncheck.visibility = View.INVISIBLE
                holder.toggleChecked.visibility = View.VISIBLE
            } else {
                holder.toggleUncheck.visibility = View.VISIBLE
                holder.toggleChecked.visibility = View.INVISIBLE
            }
            // The listener re-reads the checked state at tap time rather than reusing the value
            // from bind, and flips the images itself, so the row updates without a rebind.
            holder.toggle.setOnClickListener {
                if (viewModel.isCheckedFor(model)) {
                    holder.toggleUncheck.visibility = View.VISIBLE
                    holder.toggleChecked.visibility = View.INVISIBLE

                    viewModel.setChecked(model, false)
                    viewModel.changeCheckingState(false, position)
                } else {
                    // Unchecking is always allowed, but checking is refused while
                    // isMaxCheckedStory is true; in that case the state and images stay unchanged
                    // and only the dialog opens.
                    if (viewModel.isMaxCheckedStory()) {
                        // 選択数が最大に達している場合の選択時エラー
                        PurchaseLimitCheckingDialog().openDialog(context)
                    } else {
                        holder.toggleUncheck.visibility = View.INVISIBLE
                        holder.toggleChecked.visibility = View.VISIBLE

                        viewModel.setChecked(model, true)
                        viewModel.changeCheckingState(true, position)
                    }
                }
            }
        }

        // 次のストーリーまでの区切り線か、フルサイズ区切り線かを処理する
        if (volumeList.isNeedFullSizeVolumeSeparator(position)) {
            // Exactly one of the two separators is visible per row, chosen by
            // isNeedFullSizeVolumeSeparator from the whole list and this position.
            holder.separatorNextStory.visibility = View.INVISIBLE
            holder.separatorNextVolume.visibility = View.VISIBLE
        } else {
            holder.separatorNextStory.visibility = View.VISIBLE
            holder.separatorNextVolume.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return viewModel.volumeList.size
    }

    /**
     * データ更新
     */
    fun dataUpdate() {
        // Rebinds every row, so read and checked states are redrawn from the view model after any
        // change.
        notifyDataSetChanged()
    }
}
