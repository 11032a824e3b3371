package com.telbevo.pubnxtapp.features.search.tag.view

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentSearchTagResultsCellItemBinding

/**
 * タグ検索結果画面のRecyclerViewのViewHolderクラス
 * タグ検索結果画面の表示要素を記載しているxmlを参照し、利用する項目を設定。
 * useXX：xmlから直接View項目を呼び出さず、プロパティで取得。
 */
class SearchTagHolder(binding: FragmentSearchTagResultsCellItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /** タイトルのカバー画像*/
    val useTitleImage: AppCompatImageView = binding.titleImage

    /** タイトル名*/
    val useTitleNameText: TextView = binding.titleNameText

    /** 著者・原作・出品者名*/
    val useAuthNameText: TextView = binding.authNameText

    /** 良い！アイコン画像*/
    val useGoodImageView: ImageView = binding.goodIconImageView

    /** 良い！数*/
    val useGoodCountText: TextView = binding.goodCountText

    /** マテバアイコン*/
    val useMatebaIconImageView: ImageView = binding.matebaIconImageView

    /** フリーパスアイコン*/
    val useFreePassIcon: ImageView = binding.freePassIcon

    /** UPアイコン*/
    val useUpIcon: ImageView = binding.upIcon
}
