/*
 * Holds one named ranking, read by Moshi from snake_case JSON keys and Parcelable so it can pass
 * between Android components.
 */
package com.telbevo.pubnxtapp.features.ranking.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingDataModel (
        @Json(name="ranking_disp_name")     val rankingDispName: String,
        @Json(name="expired_at")     val expiredAt: String,
        @Json(name="ranking_list")        val rankingList: List<RankingListModel>
): Parcelable {
    /**
     * The no-argument constructor gives empty strings and an empty list.
     */
    constructor(): this("","", emptyList())
}
