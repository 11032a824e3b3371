/*
 * Holds one mission row of the dialog's list, caching the views from DialogMissionItemBinding so
 * an adapter can fill them on each bind without looking them up again.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.view

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.DialogMissionItemBinding

/**
 * The binding itself is not kept: only its root goes to RecyclerView.ViewHolder, and its child
 * views go to the fields below.
 */
class MissionViewHolder(binding: DialogMissionItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val cell: ConstraintLayout = binding.listCell
    val missionCoinText: TextView = binding.missionCoinText
    val missionName: TextView = binding.missionName
    val missionCount: TextView = binding.missionCount
    val linkButton: ImageView = binding.linkButton
    val missionClear: ImageView = binding.missionClear
    val missionClearImage: AppCompatImageView = binding.missionClearImage
}
