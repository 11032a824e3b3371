/*
 * Shows a user's favorite titles as RecyclerView rows, binding each UserFavoriteTitleModel to a
 * thumbnail, title, authors, an update badge, a favorite star and free-status badges. Row taps and
 * star taps both go to one OnClickListener, which must be registered before the first click.
 * dataUpdate swaps in a new list and free-pass flag and rebinds every row. The free-pass flag only
 * decides the bottom padding of the last row.
 */
package com.telbevo.pubnxtapp.features.library.favorite.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.FragmentFavoriteListCellItemBinding
import com.telbevo.pubnxtapp.features.favorite.model.UserFavoriteTitleModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel

class FavoriteListAdapter(
    private var favoriteList: List<UserFavoriteTitleModel>,
    private var containsFreePass: Boolean
) : RecyclerView.Adapter<FavoriteListAdapter.ViewHolder>() {

    inner class ViewHolder(binding: FragmentFavoriteListCellItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val useListCell = binding.listCell
        val useThumbnail = binding.titleImage
        val useTimerFreeImage = binding.imageTimerFree
        val useFreePassIcon = binding.freePassIcon
        val useTitleNameText = binding.titleNameText
        val useAuthNameText = binding.authNameText
        val useFavoriteImage = binding.favoriteIconImageView
        val useFavorite = binding.favoriteIconLayout
        val useUpIcon = binding.upIcon
        val dummyView = binding.dummyView
    }

    /**
     * Set through setOnClickListener; a click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnClickListener
    /**
     * Captured in onCreateViewHolder and read by setFreePassSpace; a holder is always created
     * before it is bound, so it is set by then.
     */
    private lateinit var context: Context

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context

        val view = FragmentFavoriteListCellItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val favorite = favoriteList[position]
        with(holder) {
            // Coil loads the image asynchronously, and a new request is enqueued on every bind.
            Coil.imageLoader(useThumbnail.context).enqueue(
                ImageRequest.Builder(useThumbnail.context)
                    .data(favorite.thumbnailUrl)
                    .target(useThumbnail)
                    .build()
            )
            useTitleNameText.text = favorite.titleName
            // Authors must be non-null, since !! throws on null; ["A", "B"] is collected and
            // joined into "A / B".
            useAuthNameText.text = favorite.auth!!.fold(arrayOf<String>()) { total, text ->
                total + text
            }.joinToString(" / ")
            // NEW and UP show their own badge, and any other result hides it, so a reused holder
            // never keeps an old badge.
            when (UpdateType.fromValue(favorite.updateType)) {
                UpdateType.NEW -> {
                    useUpIcon.visibility = View.VISIBLE
                    useUpIcon.setImageResource(R.drawable.ic_new)
                }
                UpdateType.UP ->  {
                    useUpIcon.visibility = View.VISIBLE
                    useUpIcon.setImageResource(R.drawable.ic_up)
                }
                else -> {
                    useUpIcon.visibility = View.GONE
                }
            }

            if (favorite.isFavorite) {
                useFavoriteImage.setImageResource(R.drawable.ic_star_fill)
            } else {
                useFavoriteImage.setImageResource(R.drawable.ic_star)
            }

            // The model's flag is flipped in place before the listener is told; the star image is
            // left as it is until the row is bound again.
            holder.useFavorite.setOnClickListener {
                favorite.isFavorite = !favorite.isFavorite
                listener.onFavoriteButtonClick(favorite, position)
            }

            // An empty listener makes this view clickable, so taps on it are absorbed instead of
            // reaching the row's item click.
            holder.dummyView.setOnClickListener {  }

            when {
                // The free-pass badge takes precedence; the timer-free badge is only shown when
                // the title has no free pass.
                favorite.freePassFlg -> {
                    useFreePassIcon.visibility = View.VISIBLE
                    useTimerFreeImage.visibility = View.INVISIBLE
                }
                else -> {
                    useFreePassIcon.visibility = View.GONE
                    when {
                        favorite.isChargeFree -> {
                            useTimerFreeImage.visibility = View.VISIBLE
                        }
                        else -> {
                            useTimerFreeImage.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            // Opening a title passes its id together with the TitleMiniModel built by getTitle.
            itemView.setOnClickListener {
                listener.onItemViewClick(
                    favorite.titleId, favorite.getTitle
                )
            }

            // Padding is worked out again on each bind because holders are reused across
            // positions.
            setFreePassSpace(holder)
        }
    }

    interface OnClickListener {
        fun onFavoriteButtonClick(favorite: UserFavoriteTitleModel, position: Int)
        fun onItemViewClick(titleId: String, titleMiniModel: TitleMiniModel)
    }

    override fun getItemCount(): Int = favoriteList.size

    /**
     * Padding is recomputed when a holder is recycled, so the last row's extra space is not
     * carried into other rows.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        setFreePassSpace(holder)
    }

    fun dataUpdate(favoriteList: List<UserFavoriteTitleModel>, containsFreePass: Boolean) {
        this.favoriteList = favoriteList
        this.containsFreePass = containsFreePass
        // A full rebind also recomputes the last-row padding for the new containsFreePass value.
        notifyDataSetChanged()
    }

    private fun setFreePassSpace(holder: ViewHolder) {
        // With 10 items and containsFreePass true, only layoutPosition 9 gets free_pass_bar_height
        // as bottom padding; every other row gets 0.
        val padding = if (itemCount - 1 == holder.layoutPosition && containsFreePass) {
            context.resources.getDimensionPixelSize(R.dimen.free_pass_bar_height)
        } else {
            0
        }
        holder.useListCell.setPadding(0, 0, 0, padding)
    }
}
