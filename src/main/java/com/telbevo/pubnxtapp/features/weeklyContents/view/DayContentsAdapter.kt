/*
 * Lists one day's titles of the weekly contents: cover, name, genre and the update, free and
 * free-pass badges. A tap logs the day and title and opens the title page (story tab for ids with
 * "W", volume tab otherwise). Once every cover of the current list has loaded, the all-images
 * listener fires.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.FragmentDayContentsListItemBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventDayOfWeek
import com.telbevo.pubnxtapp.features.weeklyContents.model.DayContentsTitleModel

/**
 * `dayOfWeekName` is used only as the day label in the tap analytics event.
 */
class DayContentsAdapter(private val dayOfWeekName: String) : RecyclerView.Adapter<DayContentsAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by `updateData`; it is never changed in place.
     */
    private var titleList: List<DayContentsTitleModel> = emptyList()
    /**
     * Counts finished cover-load callbacks, not distinct rows. A row that is bound again adds to
     * the count too. The count goes back to 0 on `updateData` and each time it reaches the list
     * size.
     */
    private var loadedImageCount = 0
    private var onAllImageLoadedListener: (() -> Unit)? = null

    inner class ViewHolder(val binding: FragmentDayContentsListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentDayContentsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Every badge and icon is set in both its shown and hidden state, because a recycled holder
     * still carries the previous title's views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = titleList[position]
        val binding = holder.binding
        binding.textTitle.text = title.titleName
        binding.textGenre.text = title.genreName
        binding.weeklyChargeFree.visibility = if (title.chargeFree) View.VISIBLE else View.GONE
        binding.weeklyFreePass.visibility = if (title.freePassFlg) View.VISIBLE else View.GONE
        // Any update type other than UP or NEW, whatever `fromValue` returns for it, hides the
        // icon.
        when (UpdateType.fromValue(title.updateType)) {
            UpdateType.UP -> {
                binding.statusIcon.visibility = View.VISIBLE
                binding.statusIcon.setImageResource(R.drawable.ic_up)
            }
            UpdateType.NEW -> {
                binding.statusIcon.visibility = View.VISIBLE
                binding.statusIcon.setImageResource(R.drawable.ic_new)
            }
            else -> binding.statusIcon.visibility = View.GONE
        }
        // With 4 titles, the fourth finished load makes the count 4, which equals
        // `titleList.size`. The listener fires and the count restarts at 0, so a later round of
        // loads can fire it again.
        binding.imageView.loadBitmapCustomizable(title.imageUrl) {
            loadedImageCount++
            if (loadedImageCount == titleList.size) {
                onAllImageLoadedListener?.invoke()
                loadedImageCount = 0
            }
        }
        // The event is logged before navigating. The tab depends only on whether the title id
        // contains "W": any such id opens the story tab, and every other id opens the volume tab.
        binding.root.setOnClickListener { view ->
            FirebaseEventDayOfWeek.tapThumbnail(dayOfWeekName, title.titleId)
            Navigation.findNavController(view).navigate(
                WeeklyContentsFragmentDirections.actionWeeklyContentsToTitleInformationFragment(
                    title.getTitle,
                    if (title.titleId.contains("W")) TitleInformationTabSelectType.STORY else TitleInformationTabSelectType.VOLUME,
                ),
            )
        }
    }

    override fun getItemCount(): Int = titleList.size

    /**
     * Holds a single listener; setting a new one replaces the old one.
     */
    fun setOnAllImageLoadedListener(listener: () -> Unit) {
        onAllImageLoadedListener = listener
    }

    /**
     * A null array gives an empty list. The count is reset so that loads finished for the old list
     * do not count toward the new one. `notifyDataSetChanged` rebinds every row.
     */
    fun updateData(titleList: Array<DayContentsTitleModel>?) {
        this.titleList = titleList?.toList() ?: emptyList()
        loadedImageCount = 0
        notifyDataSetChanged()
    }
}
