/*
 * Builds Retrofit instances for the API clients, and every instance made here shares one Moshi,
 * which is set up for Kotlin classes and ZonedDateTime, and one OkHttpClient.
 */
package com.telbevo.pubnxtapp.features.apiclient.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import java.time.ZonedDateTime
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

open class BaseApiClient {
    companion object {
        /**
         * ZonedDateTime fields are decoded through ZonedDateTimeJsonAdapter, and
         * KotlinJsonAdapterFactory covers the other Kotlin classes by reflection.
         */
        internal val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(ZonedDateTime::class.java, ZonedDateTimeJsonAdapter())
            .build()

        /**
         * Built once on first use, so all Retrofit instances share this one client and its
         * timeouts.
         */
        private val client by lazy {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.NONE

            // The same 20-second limit applies separately to connecting, reading and writing.
            val httpTimeOut = Duration.ofSeconds(20)
            OkHttpClient.Builder()
                .addInterceptor(logger)
                .connectTimeout(httpTimeOut)
                .readTimeout(httpTimeOut)
                .writeTimeout(httpTimeOut)
                .build()
        }

        fun createRetrofit(url: String): Retrofit {
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build()
        }
    }
}
