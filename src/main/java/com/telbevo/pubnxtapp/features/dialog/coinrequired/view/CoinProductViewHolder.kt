package com.telbevo.pubnxtapp.features.dialog.coinrequired.view

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinListCellItemBinding

/**
 * 製品リスト.View Holder
 */
class CoinProductViewHolder(
    binding : FragmentPurchaseCoinListCellItemBinding,
): RecyclerView.ViewHolder(binding.root) {
    // コインマークImage
    val coinIcon : ImageView = binding.pickupCoinIcon
    // コイン数TextView
    val coinValueText: TextView = binding.pickupCoinValueText
    // 価格TextView
    val priceText: TextView = binding.priceText
    // 購入Button
    val purchaseButton: Button = binding.purchaseButton
    // 割引％TextView
    val discountText: TextView = binding.discountValueText
    // 割引表示Group
    val discountViewGroup: LinearLayout = binding.discountViewGroup
}
