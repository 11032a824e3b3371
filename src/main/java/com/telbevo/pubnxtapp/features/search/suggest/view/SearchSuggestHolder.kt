/*
 * Holds one suggestion row and exposes its title TextView, so the adapter can set and restyle the
 * text.
 */
package com.telbevo.pubnxtapp.features.search.suggest.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentSearchSuggestCellItemBinding

class SearchSuggestHolder(binding: FragmentSearchSuggestCellItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val useTitleName: TextView = binding.titleName

}
