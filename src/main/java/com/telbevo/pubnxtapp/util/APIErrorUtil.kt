/*
 * Turns a failed network call's Throwable into an APIResultModel by parsing the HTTP error body
 * with Moshi; for a non-HTTP Throwable it returns null.
 */
package com.telbevo.pubnxtapp.util

import com.telbevo.pubnxtapp.domain.model.APIResultModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.HttpException

fun convertExceptionToAPIResultModel(throwable: Throwable): APIResultModel? {
    var apiErrorResponse: APIResultModel? = null
    if (throwable is HttpException) {
        val json = throwable?.response()?.errorBody()?.string()

        try {
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(APIResultModel::class.java)
            // A missing body, malformed JSON or a parse error leaves the result null, because the
            // catch below swallows it.
            apiErrorResponse = json?.let { adapter.fromJson(it) }
        } catch (e: Throwable) {
        }
    }

    return apiErrorResponse
}
