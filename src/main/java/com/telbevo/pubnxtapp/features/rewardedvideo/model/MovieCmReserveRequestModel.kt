/*
 * Four required string fields serialized by a generated Moshi adapter; groupId and unitId map to
 * the JSON keys f_group_id and f_unit_id, not to their property names.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class MovieCmReserveRequestModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "file_no")
    val fileNo: String,
    @Json(name = "f_group_id")
    val groupId: String,
    @Json(name = "f_unit_id")
    val unitId: String,

) : Parcelable
