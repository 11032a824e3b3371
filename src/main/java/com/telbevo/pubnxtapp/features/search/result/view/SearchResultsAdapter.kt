/*
 * Fills a RecyclerView of search result cells from a list of SearchResultsTitleModel and the query
 * text that produced it. onCreateViewHolder inflates the cell binding into a SearchResultsHolder.
 * onBindViewHolder loads the thumbnail with Coil, highlights the query in the title and author
 * text, and toggles the badge icons. It also wires a tap that logs an analytics event and
 * navigates to title information. updateList replaces the list and the query together, and then
 * redraws every cell.
 */
package com.telbevo.pubnxtapp.features.search.result.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.FragmentSearchResultsCellItemBinding
import com.telbevo.pubnxtapp.extensions.highlight
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventSearch
import com.telbevo.pubnxtapp.features.search.result.model.SearchResultsTitleModel
import com.telbevo.pubnxtapp.features.search.view.SearchFragmentDirections
import com.telbevo.pubnxtapp.util.LogUtil

class SearchResultsAdapter(
    private var searchResultsList: List<SearchResultsTitleModel> = emptyList(),
    private var queryString: String?
) : RecyclerView.Adapter<SearchResultsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultsHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val searchResultView =
            FragmentSearchResultsCellItemBinding.inflate(layoutInflater, parent, false)

        return SearchResultsHolder(searchResultView)
    }

    override fun onBindViewHolder(holder: SearchResultsHolder, position: Int) {

        val dataCellContent: SearchResultsTitleModel = searchResultsList[position]
        val titleImage = holder.useTitleImage
        val imageUrl = dataCellContent.thumbnailUrl

        // Each bind enqueues a fresh load into the recycled ImageView for the current row's URL.
        Coil.imageLoader(titleImage.context).enqueue(
            ImageRequest.Builder(titleImage.context)
                .data(imageUrl)
                .target(titleImage)
                .build()
        )

        // One color serves both the title highlight and the author highlight.
        val highlightColor =
            holder.itemView.context.getColor(R.color.search_result_highlight_color)


        // The lambda captures this row's model, so a click always refers to the item bound at that
        // moment.
        val tapSearchThumbnail = fun(view: View) {
            FirebaseEventSearch.tapThumbnail(dataCellContent.getTitle.titleId)
            val action = SearchFragmentDirections.actionSearchFragmentToTitleInformationFragment(
                dataCellContent.getTitle
            )
            Navigation.findNavController(view).navigate(action)
        }

        holder.useTitleNameText.text = dataCellContent.titleName
        // The text is set before highlighting, so the highlight applies to this row's title using
        // the query held since the last updateList.
        holder.useTitleNameText.highlight(queryString, highlightColor)
        // Authors are joined with " / ", so the list [A, B] shows as "A / B", and the query is
        // highlighted in that joined string.
        holder.useAuthNameText.text = dataCellContent.auth.joinToString(" / ")
        holder.useAuthNameText.highlight(queryString, highlightColor)

        // A null goodCount hides both the icon and the count, while any non-null value, including
        // 0, shows them.
        val isGoodIconVisible = dataCellContent.goodCount != null
        holder.useGoodIconImageView.isVisible = isGoodIconVisible
        holder.useGoodCountText.isVisible = isGoodIconVisible
        dataCellContent.goodCount?.let { holder.useGoodCountText.text = it.numberFormat() }

        holder.freePassIconImageView.isVisible = dataCellContent.freePassFlg
        holder.chargeFreeIconImageView.isVisible = dataCellContent.isChargeFree

        // 更新種別に応じてアイコンを表示し、該当しない場合は非表示にする
        when (UpdateType.fromValue(dataCellContent.updateType)) {
            UpdateType.UP -> {
                holder.updateTypeIcon.setImageResource(R.drawable.ic_up)
                holder.updateTypeIcon.visibility = View.VISIBLE
            }

            UpdateType.NEW -> {
                holder.updateTypeIcon.setImageResource(R.drawable.ic_new)
                holder.updateTypeIcon.visibility = View.VISIBLE
            }

            else -> {
                // GONE frees the icon's space. Setting it explicitly also resets a recycled cell
                // that last showed UP or NEW.
                holder.updateTypeIcon.visibility = View.GONE
            }
        }
        // The listener is replaced on every bind, so a recycled cell never keeps the previous
        // row's navigation target.
        holder.itemView.setOnClickListener { view ->
            tapSearchThumbnail(view)
        }
    }

    override fun getItemCount(): Int {
        return searchResultsList.size
    }

    fun updateList(
        searchResultsList: List<SearchResultsTitleModel>,
        queryString: String?
    ) {
        LogUtil.d("Adapter(dataUpdate)の件数 ${searchResultsList.count()}")
        this.searchResultsList = searchResultsList
        this.queryString = queryString
        // A full data change is reported, so every visible cell rebinds with the new list and
        // query even if only one of them changed.
        notifyDataSetChanged()
    }
}
