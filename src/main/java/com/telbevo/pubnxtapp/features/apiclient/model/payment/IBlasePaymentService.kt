/*
 * Declares the payment API's receipt verification POST. Six x- headers describe the terminal,
 * user, device, OS, app version and terminal name. The receipt model is sent as the request body
 * through Retrofit's converter, and the reply is the project's Response wrapper around an array of
 * results.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.payment

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.coin.purchase.model.ReceiptVerifyResultModel
import com.telbevo.pubnxtapp.features.coin.purchase.model.RequestVerifyReceiptParentBodyModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IBlasePaymentService {
    /**
     * The leading slash makes this path resolve from the host root of the base URL.
     */
    @POST("/v1/android/payment/verify")
    suspend fun receiptVerify(
        @Header("x-terminal-id") terminalId: String,
        @Header("x-fun-user-id") funUserId: String,
        @Header("x-device-id") deviceId: Int,
        @Header("x-os-version") osVersion: String,
        @Header("x-app-version") appVersion: String,
        @Header("x-terminal-name") terminalName: String,
        @Body purchase: RequestVerifyReceiptParentBodyModel
    ): Response<Array<ReceiptVerifyResultModel>>
}
