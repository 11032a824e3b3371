/*
 * Lists coin products with their names, prices and optional discount, one row per product. Each
 * row's purchase button asks the view model to check a coin purchase, using the coin count parsed
 * from the product name and the product ID. Taps are ignored while the view model reports a check
 * in progress. dataUpdate swaps in a new product list and redraws every row.
 */
package com.telbevo.pubnxtapp.features.dialog.coinrequired.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinListCellItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.extensions.setSafeLaunchBillingClickListener
import com.telbevo.pubnxtapp.features.coin.purchase.model.GooglePlayProductCoinModel
import com.telbevo.pubnxtapp.features.dialog.coinrequired.viewmodel.CoinRequiredViewModel

/**
 * 製品商品.Adapter
 */
class CoinRequiredProductAdapter (
    private var productItemList: List<GooglePlayProductCoinModel>,
    private val activity: AppCompatActivity,
    private val viewModel: CoinRequiredViewModel
): RecyclerView.Adapter<CoinProductViewHolder>() {
    // Binding
    private lateinit var binding: FragmentPurchaseCoinListCellItemBinding
    // Context
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinProductViewHolder {
        context = parent.context
        // The field is overwritten on every creation and keeps only the latest row's binding. Each
        // holder copies its own view references, so binding never relies on this field.
        binding = FragmentPurchaseCoinListCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CoinProductViewHolder, position: Int) {
        // 1つのアイテムを表す`item`を取得する処理
        val item = productItemList[position]
        // コイン数設置
        holder.coinValueText.text = item.displayProductName
        // 価格設置
        holder.priceText.text = item.price
        // 購入ボタン押下処理
        holder.purchaseButton.setSafeLaunchBillingClickListener {
            // コイン確認中は何もしない
            if (viewModel.isCoinChecking) return@setSafeLaunchBillingClickListener
            // The coin count comes from parsing productName as an integer. "100" calls the check
            // with 100, while a non-numeric name gives null and the tap does nothing.
            item.productName.toIntOrNull()?.let { coinValue ->
                viewModel.getPurchaseCoinCheck(coinValue, item.productId)
            }
        }
        // 割引種別あり
        if (item.disCount != "0") {
            // Any value other than the string "0" is parsed with toInt before formatting. A
            // non-integer string would throw NumberFormatException here.
            holder.discountText.text = item.disCount.toInt().numberFormat()
            holder.discountViewGroup.visibility = View.VISIBLE
        // 割引種別ナシ
        } else {
            holder.discountViewGroup.visibility = View.GONE
        }
    }
    override fun getItemCount(): Int {
        return productItemList.size
    }
    /**
     * データアップデート
     * @param productItemListData 製品リスト
     */
    fun dataUpdate(productItemListData: List<GooglePlayProductCoinModel>){
        productItemList = productItemListData
        // No diff is computed, so every visible row is rebound against the new list.
        notifyDataSetChanged()
    }
}
