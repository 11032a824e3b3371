/*
 * Parcelable request body carrying one error message, which Moshi's generated adapter writes under
 * the JSON key "msg".
 */
package com.telbevo.pubnxtapp.common.error.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ErrorMessageRequestModel(
    @Json(name = "msg") val msg: String,
) : Parcelable
