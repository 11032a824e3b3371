/*
 * Binds tag search results to RecyclerView cells built from the search-tag cell layout binding.
 * Each bind loads the thumbnail with Coil, fills in the title, the authors and the like count, and
 * shows or hides the badge icons. Tapping a cell logs the title id to FirebaseEventSearch and
 * navigates to the title information screen with that item's title. dataUpdate swaps in a whole
 * new list and triggers a full rebind.
 */
package com.telbevo.pubnxtapp.features.search.tag.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.FragmentSearchTagResultsCellItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventSearch
import com.telbevo.pubnxtapp.features.search.tag.model.TagSearchResultsModel
import com.telbevo.pubnxtapp.util.LogUtil

class SearchTagAdapter (

    /** 描画コンテキスト */
    private var context: Context,

    /** 検索結果リスト */
    private var searchResultsList: List<TagSearchResultsModel>

    ): RecyclerView.Adapter<SearchTagHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTagHolder {
        val binding = FragmentSearchTagResultsCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchTagHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchTagHolder, position: Int) {
        // The RecyclerView supplies a position below getItemCount, so it indexes the current list
        // directly.
        val item = this.searchResultsList[position]
        // サムネイル画像表示
        val useTitleImage: ImageView = holder.useTitleImage
        Coil.imageLoader(useTitleImage.context).enqueue(
            ImageRequest.Builder(useTitleImage.context).data(item.thumbnailUrl).target(useTitleImage).build()
        )

        // タイトル名
        holder.useTitleNameText.text = item.titleName

        // 著者
        val authName = item.authNameList.fold(arrayOf<String>()){ str, string -> str + string }
        // Authors are joined with a slash, so ["A", "B"] becomes "A / B", and an empty list yields
        // empty text.
        holder.useAuthNameText.text = authName.joinToString(" / ")

        // いいねカウント(null以外の場合、アイコンあり)
        val isGood = item.good != null
        run {
            // Holders are recycled, so both visibility states are written on every bind, and a
            // null good hides the icon and count instead of leaving the previous item's values
            // showing.
            holder.useGoodImageView.visibility = if (isGood) View.VISIBLE else View.GONE
            holder.useGoodCountText.visibility = if (isGood) View.VISIBLE else View.GONE

            // いいねカウント
            item.good?.let {
                holder.useGoodCountText.text = it.numberFormat()
            }

        }

        // FPアイコン
        holder.useFreePassIcon.visibility = if (item.freePassFlg) View.VISIBLE else View.GONE

        // matebaアイコン(無料の場合は表示)
        run {
            holder.useMatebaIconImageView.visibility = if (item.isChargeFree)  View.VISIBLE else View.GONE

        }

        //updateType	更新類型
        val updateType = UpdateType.fromValue(item.updateType)

        // Only UP and NEW show the badge, each with its own drawable, and every other value hides
        // it so a reused cell drops an earlier badge.
        when (updateType) {
            UpdateType.UP -> { holder.useUpIcon.setImageResource(R.drawable.ic_up)

                holder.useUpIcon.visibility = View.VISIBLE
            }
            UpdateType.NEW -> {
                holder.useUpIcon.setImageResource(R.drawable.ic_new)

                holder.useUpIcon.visibility = View.VISIBLE
            }
            else -> {
                holder.useUpIcon.visibility = View.GONE
            }
        }

        // クリックイベント
        holder.itemView.setOnClickListener {
            // サムネイルをタップ
            FirebaseEventSearch.tapThumbnail(item.getTitle.titleId)

            // 作品詳細画面へ遷移
            Navigation.findNavController(it)
                .navigate(SearchTagFragmentDirections.actionSearchTagFragmentToTitleInformationFragment(item.getTitle))
        }
    }

    /**
     * The current list's size sets how many positions get bound.
     */
    override fun getItemCount(): Int {
        LogUtil.d("Adapterの件数 ${this.searchResultsList.size}")
        return this.searchResultsList.size
    }

    fun dataUpdate(titleSearchResultsListData: List<TagSearchResultsModel>) {

        LogUtil.d("Adapter(dataUpdate)の件数 ${titleSearchResultsListData.size}")
        // The adapter keeps the caller's list reference rather than a copy, and
        // notifyDataSetChanged then rebinds every visible cell from it.
        this.searchResultsList = titleSearchResultsListData

        // 更新
        this.notifyDataSetChanged()
    }

}
