package com.telbevo.pubnxtapp.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Class for API Result data parsing.
 *
 * @property code API Result code.
 * @property result API Result result.
 * @property message API Result message.
 * @property requestedAt Request time.
 * @property data Json data.
 */
@JsonClass(generateAdapter = true)
data class APIResultModel(
    @Json(name = "code") val code: String,
    @Json(name = "result") val result: String,
    @Json(name = "message") val message: String?,
    @Json(name = "requested_at") val requestedAt: ZonedDateTime?,
    @Json(name = "data") val data: Any?
)
