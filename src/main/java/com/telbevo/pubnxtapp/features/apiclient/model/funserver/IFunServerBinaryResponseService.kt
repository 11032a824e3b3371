/*
 * Declares the contents GET. It returns retrofit2's Response around a raw ResponseBody, so
 * FunServerBinaryResponseClient can read the headers without any converter parsing the body.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.funserver

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface IFunServerBinaryResponseService {
    @GET("/fun-deliv/contents")
    suspend fun getEpubContents(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("sample_flg") sampleFlg: Int,
        @Query("promo_flg") promoFlg: Int,
        @Query("type") type: Int,
        @Header("X-BL-AUTH") authInfo: String,
    ): Response<ResponseBody>
}
