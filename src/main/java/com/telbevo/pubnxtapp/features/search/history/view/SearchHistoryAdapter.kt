/*
 * Shows search-history entries in a RecyclerView, one inflated cell per entry, with each entry's
 * text bound to its title view. A cell's delete button sends that entry's id to the view model,
 * which reloads the list after the deletion. Tapping the row itself reports the entry to the
 * listener given to setOnCellClickListener. dataUpdate swaps in a new list and redraws every row.
 */
package com.telbevo.pubnxtapp.features.search.history.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.common.realm.model.RealmSearchHistoryModel
import com.telbevo.pubnxtapp.databinding.FragmentSearchHistoryResultsCellItemBinding
import com.telbevo.pubnxtapp.features.search.history.viewmodel.SearchHistoryFragmentViewModel

class SearchHistoryAdapter(
    private val context: Context,
    private var searchHistoryList: List<RealmSearchHistoryModel>,
    private val viewModel: SearchHistoryFragmentViewModel
) : RecyclerView.Adapter<SearchHistoryHolder>() {

    /**
     * Must be set before any row is tapped, because the row click handler reads it and a lateinit
     * property that was never set throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: IOnCellClickListener

    interface IOnCellClickListener {
        fun onItemClick(history: RealmSearchHistoryModel)
    }

    fun setOnCellClickListener(listener: IOnCellClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryHolder {
        val binding = FragmentSearchHistoryResultsCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchHistoryHolder, position: Int) {
        val searchHistory = searchHistoryList[position]
        holder.useHistoryTitle.text = searchHistory.text
        holder.historyDeleteButton.setOnClickListener {
            viewModel.deleteRealmData(searchHistoryList.get(position).id)
        }
        holder.itemView.setOnClickListener{
            listener.onItemClick(searchHistory)
        }
    }

    override fun getItemCount(): Int {
        return searchHistoryList.size
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged rebinds all visible rows because no
     * item-level changes are computed.
     */
    fun dataUpdate(titleSearchHistoryListData: List<RealmSearchHistoryModel>) {
        searchHistoryList = titleSearchHistoryListData
        notifyDataSetChanged()
    }

}
