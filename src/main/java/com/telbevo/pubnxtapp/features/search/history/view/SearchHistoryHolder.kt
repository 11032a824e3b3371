/*
 * Holds one search-history cell and exposes its title text view and delete button, so the adapter
 * can fill and wire them without looking up the views again.
 */
package com.telbevo.pubnxtapp.features.search.history.view

import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.databinding.FragmentSearchHistoryResultsCellItemBinding

class SearchHistoryHolder(binding: FragmentSearchHistoryResultsCellItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val useHistoryTitle: TextView = binding.historyTitle
    val historyDeleteButton: ImageButton = binding.historyDelete

}
