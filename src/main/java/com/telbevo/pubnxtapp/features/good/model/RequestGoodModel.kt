/*
 * Moshi maps each property to the snake_case key in its Json annotation, e.g. titleId to title_id.
 */
package com.telbevo.pubnxtapp.features.good.model

import com.squareup.moshi.Json

data class RequestGoodModel(
  @Json(name = "title_id") val titleId: String,
  @Json(name = "vol_no") val volumeNo: String,
  @Json(name = "file_no") val fileNo: String
)
