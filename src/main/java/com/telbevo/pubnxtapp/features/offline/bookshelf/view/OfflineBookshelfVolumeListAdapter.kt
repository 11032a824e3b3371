/*
 * Binds offline volume records to list rows, each showing a thumbnail, title name and volume name.
 * A tap on a row passes that row's RealmVolumeModel to the single registered listener. updateList
 * swaps in a new list and asks the RecyclerView to redraw every row.
 */
package com.telbevo.pubnxtapp.features.offline.bookshelf.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel

class OfflineBookshelfVolumeListAdapter(private var volumeList: List<RealmVolumeModel>):
    RecyclerView.Adapter<OfflineBookshelfVolumeListAdapter.ViewHolder>() {
    /**
     * Only one listener is kept; a later setOnClickItemListener replaces the earlier one, and
     * while it is null taps are ignored.
     */
    private var listener: OnClickItemListener? = null

    fun interface OnClickItemListener {
        fun onClickItem(volumeModel: RealmVolumeModel)
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_offline_bookshelf_volume_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val volumeItem = volumeList[position]
        holder.titleNameText.text = volumeItem.titleName
        holder.volumeNameText.text = volumeItem.volumeName
        // The stored thumbnail path is parsed as a URI and handed to ImageView.setImageURI, which
        // loads the image itself.
        val thumbnailImageUri = Uri.parse(volumeItem.thumbnailImagePath)
        holder.thumbnailImageView.setImageURI(thumbnailImageUri)

        // The listener is read when the tap happens, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener { listener?.onClickItem(volumeItem) }
    }

    override fun getItemCount(): Int {
        return volumeList.size
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnailImageView: ImageView = view.findViewById(R.id.thumbnail_image_view)
        val titleNameText: TextView = view.findViewById(R.id.title_name_text)
        val volumeNameText: TextView = view.findViewById(R.id.volume_name_text)
    }

    fun updateList(volumeList: List<RealmVolumeModel>) {
        this.volumeList = volumeList
        // The new list may differ in size, so the whole data set is refreshed.
        notifyDataSetChanged()
    }
}
