/*
 * Binds free-coin history entries to list rows, each showing the entry's display name, getAt date,
 * formatted coin amount and an expiry line. The adapter holds the list and dataUpdate replaces it
 * whole. The Context used for strings and colours is captured from the parent when a holder is
 * created.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentLimitedTimeCoinsCellItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.FreeCoinHistoryDetailModel

class LimitedTimeCoinsAdapter(
    private var coinHistoryList: List<FreeCoinHistoryDetailModel>,
) :
    RecyclerView.Adapter<LimitedTimeCoinsHolder>() {

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding one, so this is
     * initialized by the time onBindViewHolder reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LimitedTimeCoinsHolder {
        context = parent.context
        val binding = FragmentLimitedTimeCoinsCellItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return LimitedTimeCoinsHolder(binding)
    }

    override fun onBindViewHolder(
        holder: LimitedTimeCoinsHolder,
        position: Int,
    ) {
        val currentItem = coinHistoryList[position]

        holder.useTitleName.text = currentItem.displayName
        holder.useDate.text = currentItem.getAt
        holder.usePossessedCoinsValueText.text = currentItem.coin.numberFormat()

        // Unexpired entries show their expiry date in the secondary colour, or the no-expiry
        // string when expiredAt is null. Expired entries show the expired label in red. Both
        // branches set text and colour because row views are reused.
        if (!currentItem.expiredFlag) {
            val dateText = currentItem.expiredAt ?: context.resources.getString(R.string.expire_date_none)
            holder.useCoinExpirationDate.text = context.resources.getString(R.string.date_of_expiry, dateText)
            holder.useCoinExpirationDate.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
        } else {
            holder.useCoinExpirationDate.text = context.resources.getString(R.string.date_of_expired)
            holder.useCoinExpirationDate.setTextColor(ContextCompat.getColor(context, R.color.red_text))
        }
    }

    override fun getItemCount(): Int {
        return coinHistoryList.size
    }

    /**
     * Swaps in the given list whole and redraws every row, so callers must pass every entry to be
     * shown, not just a new page.
     */
    fun dataUpdate(coinListDatumModels: List<FreeCoinHistoryDetailModel>) {
        coinHistoryList = coinListDatumModels
        notifyDataSetChanged()
    }
}
