/*
 * Moshi-parsed, Parcelable response carrying a required status string and an optional
 * update_event_name value exposed as eventName.
 */
package com.telbevo.pubnxtapp.features.preference.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AppsFlyerResponseModel(
    @Json(name = "status")
    val status: String,
    @Json(name = "update_event_name")
    val eventName: String?,
) : Parcelable
