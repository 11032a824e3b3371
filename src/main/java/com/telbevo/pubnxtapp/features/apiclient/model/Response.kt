/*
 * Generic envelope of an API reply, with status fields and the request time around the typed
 * payload in data.
 */
package com.telbevo.pubnxtapp.features.apiclient.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

data class Response<T>(
    val code: String?,
    val result: String?,
    val message: String?,
    @Json(name = "requested_at") val requestedAt: ZonedDateTime?,
    val data: T,
)
