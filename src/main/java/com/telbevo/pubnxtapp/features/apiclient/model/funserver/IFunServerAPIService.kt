/*
 * Declares the fun server's Retrofit endpoints for login, member checks and DRM tokens. Every call
 * carries the X-BL-AUTH header and returns the project's Response wrapper around a model. Paths
 * beginning with a slash resolve from the host root, while the others resolve relative to the base
 * URL's path. getRegistrationToken defaults testMode to 0, which the KDoc marks as production.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.funserver

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.login.model.LoginResultFunModel
import com.telbevo.pubnxtapp.features.login.model.MemberCheckResponseModel
import com.telbevo.pubnxtapp.features.viewer.model.DRMTokenDataModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IFunServerAPIService {
    /**
     * Sends the credentials as the mail_addr and pswd fields of a form-encoded body.
     */
    @FormUrlEncoded
    @POST("fun-api/login")
    suspend fun postLogin(
        @Field("mail_addr") mailAddress: String,
        @Field("pswd") password: String,
        @Header("X-BL-AUTH") authInfo: String
    ): Response<LoginResultFunModel>

    /**
     * Posts to the same path and returns the same result type as postLogin, sending one_time_token
     * in place of the mail address and password.
     */
    @FormUrlEncoded
    @POST("fun-api/login")
    suspend fun postLoginByToken(
        @Field("one_time_token") token: String,
        @Header("X-BL-AUTH") authInfo: String
    ): Response<LoginResultFunModel>

    /**
     * Sends only the X-BL-AUTH header, with no query parameters or body.
     */
    @GET("fun-api/member-check")
    suspend fun getMemberInfo(
        @Header("X-BL-AUTH") authInfo: String
    ): Response<MemberCheckResponseModel>

    /**
     * ライセンストークン取得
     *
     * @param titleId タイトルID
     * @param volumeNo タイトルのボリューム数
     * @param sampleFlg サンプルか
     * @param promoFlg プロモーションか
     * @param authInfo X-BL-AUTH
     * @param testMode 0: 本番, 1: テスト
     * @return ライセンストークン
     */
    @GET("/fun-deliv/license-token")
    suspend fun getLicenseToken(
        @Query("title_id") titleId: String,
        @Query("vol_no") volumeNo: String,
        @Query("sample_flg") sampleFlg: Int,
        @Query("promo_flg") promoFlg: Int,
        @Header("X-BL-AUTH") authInfo: String,
        @Query("tm") testMode: Int
    ): Response<DRMTokenDataModel>

    /**
     * 登録トークン取得
     *
     * @param authInfo X-BL-AUTH
     * @param testMode 0: 本番, 1: テスト
     * @return ライセンストークン
     */
    @GET("fun-deliv/registration-token")
    suspend fun getRegistrationToken(
        @Header("X-BL-AUTH") authInfo: String,
        @Query("tm") testMode: Int = 0
    ): Response<DRMTokenDataModel>
}
