/*
 * Holds direct references to the views of one volume cell, taken once from the binding so the
 * adapter's bind code can reach them without repeated lookups. useReadButtonText and
 * readButtonText both point to the same binding.readButtonText view, so writing through either one
 * changes the same label.
 */
package com.telbevo.pubnxtapp.features.title.volume.view

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.TitleVolumeCellBinding

/**
 * TitleAllVolumeListViewHolder
 * タイトル一覧画面（作品詳細画面） ViewHolder
 */
class TitleAllVolumeListViewHolder (binding: TitleVolumeCellBinding) : RecyclerView.ViewHolder(binding.root) {
    // 読むボタン
    val useReadButton: RelativeLayout = binding.readButton
    // 読書中表示
    val useMarkOfMiddleReading: LinearLayout = binding.markOfMiddleReading
    // 読むボタンの文言
    val useReadButtonText: TextView = binding.readButtonText
    // セル
    val useTitleVolumeCell: ConstraintLayout = binding.titleVolumeCell
    // サムネイル画像
    val useThumbnail: AppCompatImageView = binding.titleVolumeShoei
    // 巻数
    val useVolumeName: TextView = binding.volumeNumber
    // 金額ボタン
    val useCoinButton: RelativeLayout = binding.useCoinButton
    /**
     * Hidden by the adapter when a type 1 volume has price 0 and a stored user ID.
     */
    val readCoinImage: AppCompatImageView = binding.readCoinImage
    val readButtonText: TextView = binding.readButtonText
}
