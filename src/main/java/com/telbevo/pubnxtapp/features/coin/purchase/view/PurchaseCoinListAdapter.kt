/*
 * Shows one coin product per row. The free-coin row hides the icon, the suffix and the price, and
 * puts its price text on the button. Paid rows show the display name and the price. Tapping a paid
 * row sends the coin count, parsed from productName, and the productId to the view model's
 * purchase check. Tapping the free row only notifies the registered listener. dataUpdate replaces
 * the whole list and rebinds every row.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentPurchaseCoinListCellItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.extensions.setSafeLaunchBillingClickListener
import com.telbevo.pubnxtapp.features.coin.purchase.model.GooglePlayProductCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.viewmodel.PurchaseCoinViewModel

/**
 * コイン一覧 RecyclerView Adapter
 */
class PurchaseCoinListAdapter(
    private var productItemList: List<GooglePlayProductCoinModel>,
    private val parentActivity: Activity,
    private val parentViewModel: PurchaseCoinViewModel
) : RecyclerView.Adapter<PurchaseCoinListHolder>() {
    /**
     * Stays null until setOnClickFreeCoinListener is called, so taps on the free row before then
     * do nothing.
     */
    private var onClickFreeCoinListener: OnClickFreeCoinListener? = null
    /**
     * Set in onCreateViewHolder, so reading it before the first holder is created throws.
     */
    lateinit var context: Context

    // ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseCoinListHolder {
        context = parent.context
        // LayoutInflater を使用してリスト項目のビューを膨らませる (注: 第3引数に false を渡す)
        val binding = FragmentPurchaseCoinListCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurchaseCoinListHolder(binding)
    }

    override fun onBindViewHolder(holder: PurchaseCoinListHolder, position: Int) {
        val productCell = productItemList[position]
        // コインの枚数をセット  productName = コインの枚数
        if (productCell.productName == "無料コイン") {
            holder.coinIcon.visibility = View.GONE
            holder.coinValueText.text = productCell.productName
            holder.coinValueAfterText.visibility = View.GONE
            holder.priceText.visibility = View.GONE
            holder.purchaseButton.text = productCell.price
        } else {
            holder.coinValueText.text = productCell.displayProductName
            holder.priceText.text = productCell.price
        }

        if (productCell.productName == "無料コイン") {
            // 無料コインボタン押下をリスナーへ通知
            holder.purchaseButton.setOnClickListener {
                onClickFreeCoinListener?.onClickFreeCoin()
            }
        } else {
            // For paid rows, productName holds the coin count, so "500" becomes 500. A non-numeric
            // name returns from the method early, which skips both the click listener and the
            // discount section for that row.
            val coinInt = productCell.productName.toIntOrNull() ?: run {
                return
            }

            holder.purchaseButton.setSafeLaunchBillingClickListener {
                // コインチェック関数が走っている最中ならば、処理をやめる
                if (parentViewModel.isCoinChecking) {
                    return@setSafeLaunchBillingClickListener
                }

                // Hands this row's parsed count and productId to the view model's purchase check.
                parentViewModel.getPurchaseCoinCheck(
                    coinInt,
                    productCell.productId
                )
            }
        }

        //  割引率の表示
        if (productCell.disCount != "0") {
            // 数値区切りあり
            holder.discountText.text = productCell.disCount.toInt().numberFormat()
            // disCount is a string. Any value other than "0" goes through toInt, so "20" is shown
            // through numberFormat, while a non-numeric value throws.
            holder.discountViewGroup.visibility = View.VISIBLE
        } else {
            holder.discountViewGroup.visibility = View.GONE
        }
    }

    // リストのアイテム数を返す
    override fun getItemCount() = productItemList.size

    // データアップデート
    fun dataUpdate(productItemListData: List<GooglePlayProductCoinModel>) {
        // Keeps the passed list reference. notifyDataSetChanged rebinds all rows because no diff
        // is computed.
        productItemList = productItemListData
        notifyDataSetChanged()
    }

    // 無料コインのボタン通知リスナー
    fun setOnClickFreeCoinListener(listener: OnClickFreeCoinListener) {
        this.onClickFreeCoinListener = listener
    }

    /**
     * Implemented by the owner of the adapter so that it can handle the free-coin button.
     */
    fun interface OnClickFreeCoinListener {
        // 無料コインボタン 通知
        fun onClickFreeCoin()
    }
}
