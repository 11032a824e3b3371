/*
 * Request body whose af_app_first_opened JSON field carries an optional first-open string.
 */
package com.telbevo.pubnxtapp.features.preference.model

import com.squareup.moshi.Json

data class FirstOpenRequestModel(
    @Json(name = "af_app_first_opened")
    val firstOpened: String?
)
