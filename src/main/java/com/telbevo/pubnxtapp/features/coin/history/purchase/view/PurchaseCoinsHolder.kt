/*
 * Holds the views of one purchase-history row, taken once from the binding, so the adapter can
 * fill each row without looking its views up again.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.view

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinsCellItemBinding

class PurchaseCoinsHolder(binding: FragmentPurchaseCoinsCellItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val cellLayout: LinearLayout = binding.innerLayout
    val useTitleName: TextView = binding.titleName
    val useDate: TextView = binding.date
    val usePossessedCoinsValueText: TextView = binding.possessedCoinsValueText
}
