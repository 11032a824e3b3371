/*
 * Reads the row's views from the generated binding once, at construction, so onBindViewHolder can
 * set text and visibility without looking them up again. The adapter hides coinIcon,
 * coinValueAfterText and priceText for the free row, and shows or hides discountViewGroup
 * depending on the discount.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.view

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinListCellItemBinding

class PurchaseCoinListHolder(binding: FragmentPurchaseCoinListCellItemBinding) : RecyclerView.ViewHolder(binding.root) {
    // コインアイコン画像
    val coinIcon: ImageView = binding.pickupCoinIcon
    // コインの数の表示TextView
    val coinValueText: TextView = binding.pickupCoinValueText
    // コイン
    val coinValueAfterText: TextView = binding.coinValueAfterText
    // 本体価格
    val priceText: TextView = binding.priceText
    // 購入ボタン
    val purchaseButton: Button = binding.purchaseButton
    // 割引値の親View
    val discountViewGroup: LinearLayout = binding.discountViewGroup
    // 割引率
    val discountText: TextView = binding.discountValueText
}
