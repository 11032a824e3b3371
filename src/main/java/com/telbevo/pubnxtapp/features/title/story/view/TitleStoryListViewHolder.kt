/*
 * Holds direct references to the views of one story cell so that an adapter can fill each row
 * without looking views up again. Every field is read once from the generated
 * TitleStoryCellBinding, whose root becomes the holder's item view, so all fields point into the
 * same inflated layout.
 */
package com.telbevo.pubnxtapp.features.title.story.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.TitleStoryCellBinding

class TitleStoryListViewHolder(binding: TitleStoryCellBinding): RecyclerView.ViewHolder( binding.root ) {
    val cell: ConstraintLayout = binding.titleStoryCell
    val useThumbnail: AppCompatImageView = binding.titleStoryThumbnailImage
    val useStoryNumber: TextView = binding.storeNumber
    val useStoryStatusText: TextView = binding.storeStatusText
    val useTitleStoryPrice : AppCompatImageView = binding.titleStoryPrice
    val useFreePassIcon : AppCompatImageView = binding.freePassIcon
    val useRentalExpiredAt: TextView = binding.rentalExpiredAt
    val useView: View = binding.separatorView
    val useViewTop: View = binding.separatorViewTop
    /**
     * Reads the binding field isMayBookText, so a search of the layout by this property's name
     * will not find it.
     */
    val isMyBookText: TextView = binding.isMayBookText
    val notAccessibleBookText: TextView = binding.notAccessibleBookText
    val readingIconImage: ImageView = binding.readingIconImage
}
