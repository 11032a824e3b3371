/*
 * Parcelable Moshi model for a response carrying title_id, file_no and movie_cm_flg; both ids are
 * nullable.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
class MovieCmCheckTitleResponseModel(
    @Json(name = "title_id")
    val titleId: String?,
    @Json(name = "file_no")
    val fileNo: String?,
    @Json(name = "movie_cm_flg")
    val movieCmFlg: Boolean,
) : Parcelable {
    /**
     * Default: empty ids, flag false.
     */
    constructor() : this("","",false)
}
