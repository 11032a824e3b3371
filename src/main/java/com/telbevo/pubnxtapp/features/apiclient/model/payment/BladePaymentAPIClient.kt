/*
 * Verifies store purchase receipts against the payment API. receiptVerify posts the receipt
 * through IBlasePaymentService along with terminal, user, device and version headers, then unwraps
 * the project's Response wrapper. A non-"200" code is only logged, never thrown.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.payment

import com.telbevo.pubnxtapp.BuildConfig
import com.telbevo.pubnxtapp.common.const_.Const
import com.telbevo.pubnxtapp.features.apiclient.model.BaseApiClient
import com.telbevo.pubnxtapp.features.coin.purchase.model.ReceiptVerifyResultModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.RequestVerifyReceiptParentBodyModel
import com.telbevo.pubnxtapp.util.LogUtil
import retrofit2.Retrofit

class BladePaymentAPIClient {
    private val retrofit: Retrofit = BaseApiClient.createRetrofit(BuildConfig.PAYMENT_API_END_POINT)
    private val service = retrofit.create(IBlasePaymentService::class.java)

    /**
     * 領収書検証
     */
    suspend fun receiptVerify(
        receipt: RequestVerifyReceiptParentBodyModel,
        terminalId: String,
        funUserId: String
    ): Array<ReceiptVerifyResultModel> {
        // Device id 3 and app version "2.6.1" are fixed here, while the OS version and terminal
        // name come from Const.
        val response = service.receiptVerify(
            terminalId,
            funUserId,
            3,
            Const.API_HEADER_OS_VERSION,
            "2.6.1",
            Const.API_HEADER_TERMINAL_NAME,
            receipt
        )

        // The wrapper's code is a String, so it is compared with "200" as text rather than as a
        // number.
        if (response.code != "200") {
            LogUtil.e("Failed HTTP Request STATUE_CODE: ${response.code}")
        }

        // A null data field becomes an empty array, so this method never returns null.
        return response.data ?: arrayOf()
    }
}
