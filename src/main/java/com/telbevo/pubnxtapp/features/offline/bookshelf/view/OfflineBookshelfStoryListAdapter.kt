/*
 * Shows stored stories as list rows, each with its title name, story name and a thumbnail loaded
 * from a stored path. Tapping a row passes that row's model to the listener given through
 * setOnClickItemListener, and updateList swaps in a new list and redraws every row.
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
import com.telbevo.pubnxtapp.common.realm.model.RealmStoryModel

class OfflineBookshelfStoryListAdapter(
    private var storyList: List<RealmStoryModel>
) :
    RecyclerView.Adapter<OfflineBookshelfStoryListAdapter.ViewHolder>() {

    fun interface OnClickItemListener {
        fun onClickItem(storyModel: RealmStoryModel)
    }

    /**
     * Stays null until setOnClickItemListener is called, so taps before then do nothing.
     */
    private var listener: OnClickItemListener? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnailImageView: ImageView = view.findViewById(R.id.thumbnail_image_view)
        val titleNameText: TextView = view.findViewById(R.id.title_name_text)
        val storyNameText: TextView = view.findViewById(R.id.story_name_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflated =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_offline_bookshelf_story_list_item, parent, false)
        return ViewHolder(layoutInflated)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = storyList[position]
        holder.apply {
            titleNameText.text = model.titleName
            storyNameText.text = model.storyName
            // The stored path is parsed into a Uri, and the ImageView loads the image from it.
            thumbnailImageView.setImageURI(Uri.parse(model.thumbnailImagePath))

            // The listener is read when the tap happens, so one set after binding still gets the
            // tap. Rebinding a recycled row replaces its handler, so the tap reports the row's
            // current model.
            itemView.setOnClickListener {
                listener?.onClickItem(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return storyList.size
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener;
    }

    fun updateList(storyList: List<RealmStoryModel>) {
        this.storyList = storyList
        // The new list may differ in size, so the whole data set is refreshed
        notifyDataSetChanged()
    }
}
