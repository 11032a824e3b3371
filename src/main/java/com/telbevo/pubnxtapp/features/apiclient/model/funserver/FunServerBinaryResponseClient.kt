/*
 * Reads the redirect target of a contents request instead of its body. A Gson-backed Retrofit
 * instance sits on an OkHttpClient that does not follow redirects and uses 20-second timeouts.
 * getContent calls IFunServerBinaryResponseService and takes the Location header straight from the
 * raw 3xx reply.
 */
package com.telbevo.pubnxtapp.features.apiclient.model.funserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telbevo.pubnxtapp.BuildConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

class FunServerBinaryResponseClient {
    private val gson: Gson = GsonBuilder().apply {
        setLenient()
    }.create()

    /**
     * Although lazy, this client is built during construction, because the retrofit initialiser
     * below reads it.
     */
    private val client: OkHttpClient by lazy {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        OkHttpClient.Builder().run {
            addInterceptor(loggingInterceptor)
            // The content URL is read from the Location header of the redirect
            followRedirects(false)
            val timeout = Duration.ofSeconds(20)
            connectTimeout(timeout)
            readTimeout(timeout)
            writeTimeout(timeout)
            build()
        }
    }

    private val retrofit: Retrofit = Retrofit.Builder().apply {
        baseUrl(BuildConfig.CONTENT_SERVER_END_POINT)
        addConverterFactory(GsonConverterFactory.create(gson))
        client(client)
    }.build()

    private val service = retrofit.create(IFunServerBinaryResponseService::class.java)

    suspend fun getContent(
        titleId: String,
        volumeNo: String,
        sampleFlg: Int,
        promoFlg: Int,
        type: Int,
        authKey: String
    ): String? {
        // Yields null when the reply carries no Location header, as with a non-redirect response;
        // the body is never read.
        return service.getEpubContents(titleId, volumeNo, sampleFlg, promoFlg, type, authKey)
            .headers()["Location"]
    }
}
