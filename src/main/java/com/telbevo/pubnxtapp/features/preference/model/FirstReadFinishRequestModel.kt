/*
 * Parcelable request body that sends the title ID, volume number and file number, all as strings,
 * under snake_case JSON keys through a Moshi-generated adapter.
 */
package com.telbevo.pubnxtapp.features.preference.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FirstReadFinishRequestModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "vol_no")
    val volNo: String,
    @Json(name = "file_no")
    val fileNo: String
): Parcelable
