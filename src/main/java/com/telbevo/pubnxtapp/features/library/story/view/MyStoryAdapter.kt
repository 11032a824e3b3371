/*
 * Shows a list in which each row holds up to three stories, read from a map keyed "0", "1" and
 * "2". onBindViewHolder fills the three image, name and content slots of a MyStoryViewHolder from
 * that map. A tap on a content slot goes through onClick, which builds a TitleMiniModel from the
 * matching entry and passes it to the registered OnClickListener. dataUpdate replaces the whole
 * list and redraws every row.
 */
package com.telbevo.pubnxtapp.features.library.story.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentMyStoryItemBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.library.story.model.UserStoryListModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel

class MyStoryAdapter(private var titleList: List<Map<String, UserStoryListModel>>) :
    RecyclerView.Adapter<MyStoryViewHolder>() {

    /**
     * Has no default value, so setOnClickListener must be called before any slot is tapped;
     * otherwise onClick throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnClickListener

    /**
     * ViewHolder作成.
     *
     * @param parent 親ViewGroup
     * @param viewType View Type
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyStoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FragmentMyStoryItemBinding.inflate(inflater, parent, false)
        return MyStoryViewHolder(binding)
    }

    /**
     * ストーリTitle作成.
     *
     * @param holder Story View holder
     * @param position Story Position
     */
    override fun onBindViewHolder(holder: MyStoryViewHolder, position: Int) {
        // The keys "0", "1" and "2" feed the first, second and third slots of the row; a missing
        // key gives null and leaves that slot empty.
        val icon1 = titleList[position]["0"]
        val icon2 = titleList[position]["1"]
        val icon3 = titleList[position]["2"]

        // An empty slot is made INVISIBLE, which keeps its layout space; a filled slot is made
        // VISIBLE only inside the callback passed to loadBitmapCustomizable.
        if (icon1 != null) {
            holder.titleImage1.loadBitmapCustomizable(icon1.extraImageUrl) { holder.titleImage1.visibility = View.VISIBLE }
        } else {
            holder.titleImage1.visibility = View.INVISIBLE
        }
        if (icon2 != null) {
            holder.titleImage2.loadBitmapCustomizable(icon2.extraImageUrl) { holder.titleImage2.visibility = View.VISIBLE }
        } else {
            holder.titleImage2.visibility = View.INVISIBLE
        }
        if (icon3 != null) {
            holder.titleImage3.loadBitmapCustomizable(icon3.extraImageUrl) { holder.titleImage3.visibility = View.VISIBLE }
        } else {
            holder.titleImage3.visibility = View.INVISIBLE
        }

        // orEmpty puts an empty string in empty slots, so a recycled holder does not keep a
        // previous row's name.
        holder.titleName1.text = titleList[position]["0"]?.titleName.orEmpty()
        holder.titleName2.text = titleList[position]["1"]?.titleName.orEmpty()
        holder.titleName3.text = titleList[position]["2"]?.titleName.orEmpty()

        // Every slot gets a listener, even an empty one; onClick does nothing when the key is
        // missing.
        holder.content1.setOnClickListener { onClick(it, position, "0") }
        holder.content2.setOnClickListener { onClick(it, position, "1") }
        holder.content3.setOnClickListener { onClick(it, position, "2") }
    }

    /**
     * タイトルリストの件数.
     *
     * @return タイトルリストの件数
     */
    override fun getItemCount(): Int {
        return titleList.size
    }

    /**
     * クリックリスナーのインターフェース.
     */
    interface OnClickListener {
        /**
         * TitleViewのクリックイベント.
         *
         * @param titleId TiTle ID
         * @param titleMiniModel TitleMiniModel
         */
        fun onContentViewClick(titleId: String, titleMiniModel: TitleMiniModel)
    }

    /**
     * クリックリスナー設定.
     *
     * @param listener クリックリスナ
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * タイトルリスト更新.
     *
     * @param titleList タトルリスト
     */
    fun dataUpdate(titleList: List<Map<String, UserStoryListModel>>) {
        this.titleList = titleList
        // Rebinds every row, because no per-item change is computed for the new list.
        notifyDataSetChanged()
    }

    /**
     * コンテンツクリック処理.
     *
     * @param it View
     * @param position 現在位置
     * @param num 項目番号(0-2)
     */
    private fun onClick(it: View, position: Int, num: String) {
        // For example, position 2 with num "1" reads the second story of the third row; if that
        // entry is absent, the listener is not called.
        val data = titleList[position][num]
        if (data != null) {
            // Only the id, name and image URL come from the story; every other constructor
            // argument is a fixed empty, zero or false value.
            val storyDetail =
                TitleMiniModel(
                    data.titleId,
                    data.titleName,
                    arrayOf(),
                    "",
                    0,
                    data.extraImageUrl,
                    0,
                    false,
                    false
                )

            listener.onContentViewClick(data.titleId, storyDetail)
        }
    }
}
