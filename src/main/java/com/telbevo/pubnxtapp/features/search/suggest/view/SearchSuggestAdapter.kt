/*
 * Shows title suggestions in a RecyclerView, one text row per item, and tints the first match of
 * the current query in the brand color. The screen sets the query and the click listener before
 * rows are bound or tapped. dataUpdate swaps the list and redraws all rows.
 */
package com.telbevo.pubnxtapp.features.search.suggest.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentSearchSuggestCellItemBinding
import com.telbevo.pubnxtapp.features.search.suggest.model.SuggestTitleResponsesModel

class SearchSuggestAdapter(
    private var context: Context,
    private var searchSuggestList: List<SuggestTitleResponsesModel>
) : RecyclerView.Adapter<SearchSuggestHolder>() {

    /**
     * Must be set through setOnCellClickListener before any row is tapped, because the click
     * handler reads it unchecked and an unset lateinit throws.
     */
    private lateinit var listener: IOnCellClickListener
    interface IOnCellClickListener {
        fun onItemClick(suggest: SuggestTitleResponsesModel)
    }

    fun setOnCellClickListener(listener: IOnCellClickListener) {
        this.listener = listener
    }

    /**
     * All rows share one span object, but each bind sets it on a new Spannable, so it marks a
     * range only in the text being built.
     */
    private val findStringColorSpan = ForegroundColorSpan(
        context.getColor(R.color.brand_color)
    )

    /**
     * With an empty query, indexOf returns 0 and the span covers zero characters, so nothing is
     * tinted.
     */
    private var queryString: String = ""

    fun setQuery(query: String) {
        queryString = query
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestHolder {
        return SearchSuggestHolder(
            FragmentSearchSuggestCellItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SearchSuggestHolder, position: Int) {
        val model: SuggestTitleResponsesModel = searchSuggestList[position]
        holder.useTitleName.text = SpannableString(model.titleName)

        val spn = Spannable.Factory.getInstance().newSpannable(holder.useTitleName.text)
        spn.removeSpan(findStringColorSpan)
        // For title "ABCDE" and query "CD", idx is 2 and endIdx is 4, so C and D are tinted. No
        // match gives -1, and the plain title stays.
        val idx = spn.toString().indexOf(queryString)
        val endIdx = idx + queryString.length
        if (idx >= 0 && endIdx <= model.titleName.length) {
            spn.setSpan(findStringColorSpan, idx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.useTitleName.setText(spn, TextView.BufferType.SPANNABLE)
        }

        holder.itemView.setOnClickListener {
            listener.onItemClick(model)
        }

        // Cut the title to its first line with an ellipsis, keeping the query highlight
        holder.useTitleName.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            holder.useTitleName.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (holder.useTitleName.lineCount > 1) {
                val ellipsized =
                    holder.useTitleName.text.subSequence(0, holder.useTitleName.layout.getLineEnd(0) - 1)
                        .toString() + "…"
                val cs = SpannableString(ellipsized)
                // The cut text loses the earlier span, so the highlight is set again, only when
                // the whole query still falls inside it.
                if (cs.indexOf(queryString) >= 0) {
                    val idx = cs.toString().indexOf(queryString)
                    val endIdx = idx + queryString.length
                    cs.setSpan(findStringColorSpan, idx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.useTitleName.setText(cs)
            }
            }
        })
    }

    override fun getItemCount(): Int {
        return searchSuggestList.size
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    fun dataUpdate(titleSuggestResultsListData: List<SuggestTitleResponsesModel>) {
        searchSuggestList = titleSuggestResultsListData
        notifyDataSetChanged()
    }

}
