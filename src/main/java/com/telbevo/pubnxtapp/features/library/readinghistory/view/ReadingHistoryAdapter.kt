/*
 * Binds reading-history entries into list cells and passes cell taps to an OnClickListener set
 * through setOnCellClickListener. That listener must be set before any tap reaches a cell. The
 * adapter holds the list, the free-pass flag and the menu mode, and every public mutator ends by
 * asking RecyclerView to rebind. In edit mode, cells show check toggles that write checkFlag into
 * the shared ReadingHistory objects. Otherwise cells show the favourite button and open the title.
 * The bottom padding reserved for the free-pass bar is recomputed on every bind and every recycle.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.ReadHistoryMenuType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.FragmentReadingHistoryCellItemBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.library.model.ReadingHistory
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel

class ReadingHistoryAdapter(
    private var readingHistoryList: List<ReadingHistory>,
    private var containsFreePass: Boolean
) :
    RecyclerView.Adapter<ReadingHistoryHolder>() {
    private lateinit var listener: OnClickListener
    /**
     * Taken from the parent in onCreateViewHolder; setFreePassSpace reads resources from it, so it
     * is only usable after the first holder has been created.
     */
    private lateinit var context: Context
    /**
     * Whether the free-pass bar is currently shown; combined with containsFreePass to decide the
     * last cell's padding.
     */
    private var freePassSpace = false
    /**
     * Holds a ReadHistoryMenuType value; only a match with EDIT changes cell behaviour, and it
     * starts as INVISIBLE.
     */
    private var readHistoryMenuType = ReadHistoryMenuType.INVISIBLE.value

    interface OnClickListener {
        fun onCheckMarkClick(isClick: Boolean)

        fun onFavoriteButtonClick(history: ReadingHistory, position: Int)

        fun onItemViewClick(
            titleId: String,
            titleMiniModel: TitleMiniModel,
            showScreenType: TitleInformationTabSelectType
        )
    }

    fun setOnCellClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingHistoryHolder {
        this.context = parent.context
        val binding = FragmentReadingHistoryCellItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReadingHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: ReadingHistoryHolder, position: Int) {
        val readingHistory = readingHistoryList[position]
        val useThumbnail = holder.useThumbnail
        // Coil loads the thumbnail asynchronously and places it into the image view when done.
        Coil.imageLoader(useThumbnail.context).enqueue(
            ImageRequest.Builder(useThumbnail.context)
                .data(readingHistory.thumbnailUrl)
                .target(useThumbnail)
                .build()
        )
        holder.useTitleNameText.text = readingHistory.titleName
        holder.useAuthNameText.text = readingHistory.authorNames
        // NEW and UP each show their own badge; any other result from fromValue hides the icon
        // with GONE.
        when (UpdateType.fromValue(readingHistory.updateType)) {
            UpdateType.NEW -> {
                holder.useUpIcon.visibility = View.VISIBLE
                holder.useUpIcon.setImageResource(R.drawable.ic_new)
            }

            UpdateType.UP -> {
                holder.useUpIcon.visibility = View.VISIBLE
                holder.useUpIcon.setImageResource(R.drawable.ic_up)
            }

            else -> {
                holder.useUpIcon.visibility = View.GONE
            }
        }

        // Visibility is set in both branches because holders are reused and may still show a
        // previous entry's state.
        if (readingHistory.checkFlag) {
            holder.toggleChecked.visibility = View.VISIBLE
        } else {
            holder.toggleChecked.visibility = View.INVISIBLE
        }

        // 編集モードの場合
        if (readHistoryMenuType == ReadHistoryMenuType.EDIT.value) {
            holder.checkToggle.visibility = View.VISIBLE
            // Flips checkFlag on the model object itself, so later rebinds and
            // setAllCheck/setAllReleaseCheck see the same state, then reports the new value to the
            // listener.
            holder.checkToggle.setOnClickListener {
                if (readingHistory.checkFlag) {
                    holder.toggleChecked.visibility = View.INVISIBLE
                    readingHistory.checkFlag = false
                    listener.onCheckMarkClick(readingHistory.checkFlag)
                } else {
                    holder.toggleChecked.visibility = View.VISIBLE
                    readingHistory.checkFlag = true
                    listener.onCheckMarkClick(readingHistory.checkFlag)
                }
            }
            holder.useFavorite.visibility = View.GONE
        } else {
            holder.checkToggle.visibility = View.GONE
            holder.useFavorite.visibility = View.VISIBLE
        }

        if (readingHistory.isFavorite) {
            holder.useFavoriteImage.setImageResource(R.drawable.ic_star_fill)
        } else {
            holder.useFavoriteImage.setImageResource(R.drawable.ic_star)
        }
        // The position is captured at bind time and passed so the caller can later refresh that
        // row with dataUpdateCell; the view then stops being clickable, so repeat taps are
        // ignored.
        holder.useFavorite.setSafeClickListener {
            listener.onFavoriteButtonClick(readingHistory, position)
            it.isClickable = false
        }
        // An empty listener makes dummyView clickable, so taps on it are consumed and never reach
        // the itemView listener.
        holder.dummyView.setOnClickListener {}

        // フリーパスアイコン表示/タイマーフリーアイコン表示
        if (readingHistory.freePassFlg) {
            holder.useFreePassIcon.visibility = View.VISIBLE
            holder.useTimerFreeImage.visibility = View.GONE
        } else {
            holder.useFreePassIcon.visibility = View.GONE
            // The timer-free icon is shown only when the entry has no free pass.
            holder.useTimerFreeImage.visibility =
                if (readingHistory.isChargeFree) View.VISIBLE else View.GONE
        }

        holder.itemView.setOnClickListener {
            // The mode is read when the tap happens, not when the cell was bound.
            if (readHistoryMenuType == ReadHistoryMenuType.EDIT.value) {
                // 編集モードの場合、セルのクリックを許可しない
                return@setOnClickListener
            }

            listener.onItemViewClick(
                readingHistory.titleId,
                readingHistory.getTitle,
                readingHistory.showScreenType
            )
        }
        // Recomputed on every bind, so a reused holder that is no longer last loses the extra
        // padding.
        setFreePassSpace(holder)
    }

    override fun getItemCount(): Int {
        return readingHistoryList.size
    }

    override fun onViewRecycled(holder: ReadingHistoryHolder) {
        super.onViewRecycled(holder)
        // Recalculated from the holder's layout position when it is recycled, so reused views do
        // not keep stale padding.
        setFreePassSpace(holder)
    }

    fun dataUpdate(readingHistoryList: List<ReadingHistory>, containsFreePass: Boolean) {
        this.readingHistoryList = readingHistoryList
        this.containsFreePass = containsFreePass
        notifyDataSetChanged()
    }

    /**
     * Swaps the list reference but redraws only one row; the position must match the entry that
     * changed.
     */
    fun dataUpdateCell(history: List<ReadingHistory>, position: Int) {
        this.readingHistoryList = history
        notifyItemChanged(position)
    }

    fun setReadHistoryMenuStatus(type: Int) {
        this.readHistoryMenuType = type
        notifyDataSetChanged()
    }

    /**
     * Changes the shared model flags first, then rebinds everything so every check mark matches.
     */
    fun setAllCheck() {
        readingHistoryList.forEach {
            it.checkFlag = true
        }
        notifyDataSetChanged()
    }

    fun setAllReleaseCheck() {
        readingHistoryList.forEach {
            it.checkFlag = false
        }
        notifyDataSetChanged()
    }

    private fun setFreePassSpace(holder: ReadingHistoryHolder) {
        // フリーパスを含むリストでフリーパスバー表示時、最下段のセルに余白を追加する。
        val bottom = if ((itemCount - 1) == holder.layoutPosition && containsFreePass && freePassSpace) {
            context.resources.getDimensionPixelSize(R.dimen.free_pass_bar_height)
        } else 0
        holder.useListCell.setPadding(0, 0, 0, bottom)
    }

    fun setVisibleFreePassSpace(visible: Boolean) {
        freePassSpace = visible
        // Only the last row's padding depends on freePassSpace, so only that row is redrawn.
        notifyItemChanged(itemCount - 1)
    }
}
