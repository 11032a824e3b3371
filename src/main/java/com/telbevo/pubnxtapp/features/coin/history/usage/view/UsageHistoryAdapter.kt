/*
 * Binds coin usage entries to RecyclerView rows, each showing the display name, raw consume time
 * and formatted coin count. Tapping a row opens a dialog with that entry's details, including its
 * id. dataUpdate replaces the whole list and redraws every row.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentUsageHistoryCellItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.coin.history.usage.model.UsageCoinModel
import com.telbevo.pubnxtapp.features.dialog.view.CoinHistoryIdCopyDialog

class UsageHistoryAdapter(
    private var coinListModel: List<UsageCoinModel>,
) : RecyclerView.Adapter<UsageHistoryHolder>() {

    /**
     * ViewHolderを用意する
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageHistoryHolder {
        val binding = FragmentUsageHistoryCellItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return UsageHistoryHolder(binding)
    }

    /**
     * セルにデータをバインドする
     */
    override fun onBindViewHolder(holder: UsageHistoryHolder, position: Int) {
        val model = coinListModel[position]

        with(holder.useTitleName) {
            text = model.displayName
        }

        with(holder.useDate) {
            text = model.consumeAt
        }

        with(holder.usePossessedCoinsValueText) {
            // The row shows coin through numberFormat, while the dialog below gets plain toString,
            // so the two texts can differ.
            text = model.coin.numberFormat()
        }

        with(holder.cellLayout) {
            setSafeClickListener {
                // The context comes from the tapped view at click time, so the adapter holds none
                // itself.
                val context = it.context

                // The dialog gets the usage-history tab title and then each field as a string,
                // with the id last.
                CoinHistoryIdCopyDialog().show(
                    context,
                    context.getString(R.string.my_page_coin_history_tab_usage_history),
                    model.displayName,
                    model.consumeAt,
                    model.coin.toString(),
                    model.id.toString(),
                )
            }
        }
    }

    /**
     * セルの数を返す
     */
    override fun getItemCount(): Int {
        return coinListModel.size
    }

    /**
     * データを更新する
     */
    @SuppressLint("NotifyDataSetChanged")
    fun dataUpdate(coinListDatumModels: List<UsageCoinModel>) {
        // The passed list is stored as is, so later changes to it are not noticed until dataUpdate
        // runs again.
        coinListModel = coinListDatumModels
        // No diff is computed, so every row is rebound even if only one entry changed.
        notifyDataSetChanged()
    }
}
