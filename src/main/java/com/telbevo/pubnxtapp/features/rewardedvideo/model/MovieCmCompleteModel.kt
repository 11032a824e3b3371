/*
 * Parcelable Moshi model that maps five snake_case JSON fields, all non-null strings, to title,
 * volume, file and name properties.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovieCmCompleteModel(
    @Json(name = "title_id")
    val titleId: String,
    @Json(name = "vol_no")
    val volNo: String,
    @Json(name = "file_no")
    val fileNo: String,
    @Json(name = "title_name")
    val titleName: String,
    @Json(name = "title_wa_name")
    val titleWaName: String,
) : Parcelable {
    /**
     * Builds an instance with every field empty.
     */
    constructor() : this("","","","","")
}
