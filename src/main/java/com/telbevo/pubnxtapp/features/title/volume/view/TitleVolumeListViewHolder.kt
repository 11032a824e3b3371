/*
 * Holds the views of one volume cell, taken once from its view binding, so the list adapter can
 * set text, images and click handlers without looking them up again.
 */
package com.telbevo.pubnxtapp.features.title.volume.view

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.TitleVolumeCellBinding

class TitleVolumeListViewHolder(binding :TitleVolumeCellBinding) : RecyclerView.ViewHolder(binding.root) {
    val useReadButton: RelativeLayout = binding.readButton
    val useMarkOfMiddleReading : LinearLayout = binding.markOfMiddleReading
    val useReadButtonText : TextView = binding.readButtonText
    val useTitleVolumeCell : ConstraintLayout = binding.titleVolumeCell
    val useThumbnail: AppCompatImageView = binding.titleVolumeShoei
    val useVolumeName : TextView = binding.volumeNumber
    val useCoinButton : RelativeLayout = binding.useCoinButton
    val readCoinImage: AppCompatImageView = binding.readCoinImage
    val useReadTrial : RelativeLayout = binding.readTrial
    /**
     * readButtonText refers to the same TextView as useReadButtonText, so a change made through
     * either one affects a single view.
     */
    val readButtonText : TextView = binding.readButtonText
}
