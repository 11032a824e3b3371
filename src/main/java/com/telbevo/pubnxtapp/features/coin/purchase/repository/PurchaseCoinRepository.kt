/*
 * Suspend wrappers that pass the coin-list fetch and the receipt verification straight to two API
 * clients and return their results unchanged. A new client is created on every call and nothing is
 * cached. Callers must invoke these methods from a coroutine.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.apiclient.model.payment.BladePaymentAPIClient
import com.telbevo.pubnxtapp.features.coin.purchase.model.ProductCoinModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.ReceiptVerifyResultModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.RequestVerifyReceiptParentBodyModel

class PurchaseCoinRepository {

    // 価格リスト取得
    suspend fun getPurchaseCoinList(): ProductCoinModel {
        return BladeServerApiClient().getPurchaseCoinList()
    }

    // receipt情報送信
    suspend fun receiptVerify(
        receipt: RequestVerifyReceiptParentBodyModel,
        terminalId: String,
        funUserId: String
    ): Array<ReceiptVerifyResultModel> {
        // Arguments are passed by position, so their order here must match the client method's
        // parameter order.
        return BladePaymentAPIClient().receiptVerify(
            receipt,
            terminalId,
            funUserId
        )
    }
}
