/*
 * Fills RecyclerView story cells from the view model's story list, showing the thumbnail, name,
 * reading or read status, owned, rental and not-accessible labels, and divider lines that mark
 * volume changes. Each bind reads the view model's fields and queries a Realm repository to decide
 * the status colour and label. A tap logs an analytics event chosen by the hosting fragment type,
 * then, for readable display types, shows a loading dialog and asks the view model to check the
 * story. The context is taken in onCreateViewHolder, so the lazy colours and resource lookups need
 * a holder to have been created first.
 */
package com.telbevo.pubnxtapp.features.title.story.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.DispType
import com.telbevo.pubnxtapp.common.realm.repository.RealmStoryRepository
import com.telbevo.pubnxtapp.databinding.TitleStoryCellBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventMangaDetails
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventWaAll
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager

class TitleStoryListAdapter(
    private val baseFragment: Fragment,
    private val viewModel: IStoryListShowableViewModel
): RecyclerView.Adapter<TitleStoryListViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder; the lazy colours below resolve against
     * whichever context is set when they are first read, and are then cached.
     */
    private lateinit var context: Context
    private var isLoading: Boolean = false

    private val cellColorWhite by lazy { ContextCompat.getColor(context, R.color.white) }
    private val cellColorGray by lazy { ContextCompat.getColor(context, R.color.surfacecolor_gray) }
    private val cellColorDarkGray by lazy { ContextCompat.getColor(context, R.color.story_background_color_not_accessible) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleStoryListViewHolder {
        context = parent.context
        val binding = TitleStoryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitleStoryListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TitleStoryListViewHolder, position: Int) {
        val storyModel = viewModel.storyList[position]

        // サムネイル
        if (storyModel.thumbnailShowFlag) {
            holder.useThumbnail.visibility = View.VISIBLE
            // サムネイル画像
            holder.useThumbnail.apply {
                val thumbnailUrl = storyModel.thumbnailUrl
                val loader = Coil.imageLoader(context)
                // The request targets this ImageView and is queued asynchronously, so the image
                // arrives after the bind returns.
                val request = ImageRequest.Builder(context).data(thumbnailUrl).target(this).build()
                loader.enqueue(request)
            }
        } else {
            // INVISIBLE rather than GONE keeps the thumbnail's space, so the row layout stays the
            // same with or without an image.
            holder.useThumbnail.visibility = View.INVISIBLE
        }

        // ストーリーの名前をセットする
        holder.useStoryNumber.text = storyModel.titleStoryName

        // 背景カラーとステータス
        if (viewModel.readingStorySeq == storyModel.storySequence) {
            // 読み中の場合
            if (RealmStoryRepository().getStoryInfoByStorySeq(storyModel.storySequence) != null) {
                // Realmに存在する
                holder.cell.setBackgroundColor(cellColorGray)
                // The reading story gets the gray background and label only when Realm holds a
                // record for its sequence; otherwise it looks the same as an unread row.
                holder.readingIconImage.visibility = View.VISIBLE
                holder.useStoryStatusText.apply {
                    text = this@TitleStoryListAdapter.context.resources.getString(R.string.reading)
                    visibility = View.VISIBLE
                }
            } else {
                // Realmに存在しない
                holder.cell.setBackgroundColor(cellColorWhite)
                holder.readingIconImage.visibility = View.GONE
                holder.useStoryStatusText.apply {
                    text = ""
                    visibility = View.GONE
                }
            }

        } else if (viewModel.storyInfoMap.containsKey(viewModel.volumeName + storyModel.titleId + storyModel.storyNumber)) {
            // 既読の場合
            if (RealmStoryRepository().getStoryByStoryName(viewModel.volumeName + storyModel.titleId + storyModel.storyNumber) != null) {
                // Realmに存在する
                holder.cell.setBackgroundColor(cellColorGray)
                // The read check uses a key made by joining volumeName, titleId and storyNumber,
                // both for the map lookup and for the Realm lookup.
                holder.readingIconImage.visibility = View.GONE
                holder.useStoryStatusText.apply {
                    text = this@TitleStoryListAdapter.context.resources.getString(R.string.already_read)
                    visibility = View.VISIBLE
                }
            } else {
                // Realmに存在しない
                holder.cell.setBackgroundColor(cellColorWhite)
                holder.readingIconImage.visibility = View.GONE
                holder.useStoryStatusText.apply {
                    text = ""
                    visibility = View.GONE
                }
            }
        } else {
            // Every branch sets background, icon and label, because reused holders keep the values
            // from their previous row.
            holder.cell.setBackgroundColor(cellColorWhite)
            holder.readingIconImage.visibility = View.GONE
            holder.useStoryStatusText.apply {
                text = ""
                visibility = View.GONE
            }
        }

        // 所持済み
        holder.isMyBookText.visibility = View.GONE
        // 割引
        holder.useTitleStoryPrice.visibility = View.GONE
        // 期限あり レンタルストーリー期限
        holder.useRentalExpiredAt.visibility = View.GONE
        // 期限あり 無料パスアイコン
        holder.useFreePassIcon.visibility = View.GONE
        // 閲覧不可
        holder.notAccessibleBookText.visibility = View.INVISIBLE
        // 値設定
        when (storyModel.displayType) {
            // The labels above are hidden first for the same reuse reason, so each case only turns
            // on what it needs.
            DispType.PURCHASED.value -> {
                // 所持済みの場合
                holder.isMyBookText.visibility = View.VISIBLE
            }
            // The expiry text is shown only when rentalExpiredAt is non-null, and the value is
            // formatted into the rental_expired_at string.
            DispType.READ_LIMIT.value -> {
                // レンタルの場合
                if (viewModel.storyList[position].rentalExpiredAt != null) {
                    holder.useRentalExpiredAt.apply {
                        text = this@TitleStoryListAdapter.context.resources.getString(R.string.rental_expired_at, viewModel.storyList[position].rentalExpiredAt)
                        visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // Read com not accessible時は背景色を変える
                holder.cell.setBackgroundColor(cellColorDarkGray)
                // Any other display type replaces the status background set earlier with dark
                // gray, while the reading or read label stays as set.
                holder.notAccessibleBookText.visibility = View.VISIBLE
            }
        }

        // 上下の線の切り替え
        if (viewModel.storyList.size != position + 1 && storyModel.volumeNumber != viewModel.storyList[position + 1].volumeNumber) {
            // 次のストーリーと巻が異なる
            holder.useView.visibility = View.INVISIBLE
            holder.useViewTop.visibility = View.VISIBLE
        } else {
            // 通常
            holder.useView.visibility = View.VISIBLE
            // The last row always takes this branch because the size check short-circuits before
            // position + 1 is read. For example, with 5 items, position 4 gives 5 == 5, so no
            // out-of-range lookup happens.
            holder.useViewTop.visibility = View.INVISIBLE
        }

        // cellクリックに関する処理を記述します。
        holder.cell.setSafeClickListener { storyClick ->
            // 読み込み中はクリックを無視する
            if (isLoading) return@setSafeClickListener

            // Firebaseログ送信
            if (baseFragment is TabPageStoryListFragment) {
                // The event is chosen by host type: TabPageStoryListFragment logs a manga-details
                // tap, and any other host logs a list-wide tap.
                FirebaseEventMangaDetails.tapWaList(storyModel.titleId, storyModel.storyNumber)
            }
            else {
                FirebaseEventWaAll.tapWaList(storyModel.titleId, storyModel.storyNumber)
            }

            // ストーリー取得処理
            when(storyModel.displayType) {
                // Only these display types start the story check; other types only log the
                // analytics event.
                DispType.READ_LIMIT.value,
                DispType.FREE.value,
                DispType.CHARGE_FREE_COMP.value,
                DispType.CHARGE_FREE.value,
                DispType.NOT_PURCHASED.value,
                DispType.PURCHASED.value -> {
                    val connectionManager = NetworkStatusManager(storyClick.context)
                    // オフライン状態を確認する
                    connectionManager.confirmOffline()
                    // プログレスバーダイアログの表示をします。
                    val progressBarDialog = LoadingProgressBarDialog.getInstance()
                    // requireContext throws if the fragment is no longer attached when the tap
                    // arrives.
                    progressBarDialog.openDialog(baseFragment.requireContext())
                    progressBarDialog.show()
                    // Passes the story's title, volume and story numbers with all flags false and
                    // empty callbacks.
                    viewModel.checkReadableStory(storyModel.titleId, storyModel.volumeNumber, storyModel.storyNumber, false, false, false, {}, {})
                }
            }
        }
        // 無料パス表示による画面スクロールの調整
        setFreePassSpace(holder)
    }

    override fun getItemCount(): Int {
        // The count comes straight from the view model, so dataUpdate must be called after
        // storyList changes.
        return viewModel.storyList.size
    }

    override fun onViewRecycled(holder: TitleStoryListViewHolder) {
        // The recycled holder's bottom padding is recomputed, so free-pass space from an earlier
        // last row is not carried over.
        super.onViewRecycled(holder)

        // 無料パス表示による画面スクロールの調整
        setFreePassSpace(holder)
    }

    /**
     * Rebinds every visible row, which recomputes status, labels and padding from the current view
     * model state.
     */
    fun dataUpdate() {
        // ストーリー情報が更新された場合はアダプターを更新させる
        this.notifyDataSetChanged()
    }

    /** フリーパスの表示をする場合に一番下にスペースを設けるようにします */
    private fun setFreePassSpace(holder: TitleStoryListViewHolder) {
        // Extra space applies only when all three conditions hold: the host is
        // TitleStoryListFragment, the holder is the last row, and the view model has a free pass.
        // With 10 items, layoutPosition 9 gets free_pass_bar_height; any other row gets 0.
        val plusBottomPadding = if (baseFragment is TitleStoryListFragment && itemCount - 1 == holder.layoutPosition && viewModel.containsFreePass) {
            context.resources.getDimensionPixelSize(R.dimen.free_pass_bar_height)
        } else {
            0
        }
        // Left, top and right padding are always set to 0, replacing any padding the cell layout
        // declares.
        holder.cell.setPadding(0, 0, 0, plusBottomPadding)
    }
}
