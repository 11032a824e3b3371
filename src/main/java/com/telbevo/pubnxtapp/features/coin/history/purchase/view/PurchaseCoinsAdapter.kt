/*
 * Shows paid-coin history entries in a RecyclerView, one row each with name, purchase time and
 * formatted coin count. Tapping a row opens a dialog with the entry's details and id. dataUpdate
 * swaps in a whole new list and redraws every row.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinsCellItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.coin.history.purchase.model.PaidCoinHistoryDetailModel
import com.telbevo.pubnxtapp.features.dialog.view.CoinHistoryIdCopyDialog

class PurchaseCoinsAdapter(private var paidCoinHistoryList: List<PaidCoinHistoryDetailModel>) :
    RecyclerView.Adapter<PurchaseCoinsHolder>() {

    /**
     * ViewHolder 生成
     * @param parent
     * @param viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseCoinsHolder {
        // attachToParent is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        val binding = FragmentPurchaseCoinsCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurchaseCoinsHolder(binding)
    }

    /**
     * 表示要素バインド
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: PurchaseCoinsHolder, position: Int) {
        val item = paidCoinHistoryList[position]
        holder.useTitleName.text = item.displayName
        holder.useDate.text = item.purchaseAt
        holder.usePossessedCoinsValueText.text = item.coin.numberFormat()
        // The listener is reset on each bind, so a recycled row opens the dialog for its current
        // item; the dialog gets the raw coin number, not the formatted text.
        holder.cellLayout.setSafeClickListener { view ->
            CoinHistoryIdCopyDialog().show(
                view.context,
                view.context.getString(R.string.my_page_coin_history_tab_purchased_coins),
                item.displayName,
                item.purchaseAt,
                item.coin.toString(),
                item.id
            )
        }
    }

    override fun getItemCount(): Int = paidCoinHistoryList.size

    fun dataUpdate(coinListData: List<PaidCoinHistoryDetailModel>) {
        this.paidCoinHistoryList = coinListData
        // No diff is computed, so every row is rebound; without this call, rows stay stale.
        notifyDataSetChanged()
    }
}
