/*
 * Shows the user's owned volumes, one title per row with its image and name. A tap on a row builds
 * a TitleMiniModel from the entry and passes it with the title id to the registered click
 * listener. dataUpdate replaces the whole list and redraws every row.
 */
package com.telbevo.pubnxtapp.features.library.volume.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentMyVolumeItemBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeListModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel

class MyVolumeAdapter(private var volumeList: List<UserVolumeListModel>) :
    RecyclerView.Adapter<MyVolumeAdapter.MyVolumeViewHolder>() {

    /**
     * クリックリスナー(titleId, TitleMiniModel)
     */
    private var listener: ((String, TitleMiniModel) -> Unit)? = null

    class MyVolumeViewHolder(binding: FragmentMyVolumeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleImage = binding.titleImage
        val titleName = binding.titleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVolumeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FragmentMyVolumeItemBinding.inflate(inflater, parent, false)
        return MyVolumeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyVolumeViewHolder, position: Int) {
        val data = volumeList[position]
        holder.titleImage.loadBitmapCustomizable(data.extraImageUrl) {}
        holder.titleName.text = data.titleName
        holder.itemView.setOnClickListener {
            val titleMiniModel =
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
            listener?.invoke(data.titleId, titleMiniModel)
        }
    }

    override fun getItemCount(): Int {
        return volumeList.size
    }

    /**
     * クリックリスナー設定.
     */
    fun setOnClickListener(listener: (String, TitleMiniModel) -> Unit) {
        this.listener = listener
    }

    /**
     * マイ本リスト更新.
     */
    fun dataUpdate(volumeList: List<UserVolumeListModel>) {
        this.volumeList = volumeList
        notifyDataSetChanged()
    }
}
