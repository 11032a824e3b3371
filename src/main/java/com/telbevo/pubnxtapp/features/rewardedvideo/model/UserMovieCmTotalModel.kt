/*
 * Moshi-mapped, parcelable response holding the rewarded CM reward cap and how many rewards
 * remain.
 */
package com.telbevo.pubnxtapp.features.rewardedvideo.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * ごほうびCMの累計数のResponseModel
 */
@Parcelize
class UserMovieCmTotalModel(
    @Json(name = "reward_limit")
    val rewardLimit: Int, // 報酬の上限数
    @Json(name = "remain_count")
    val remainCount: Int // 報酬の残数
) : Parcelable {
    /**
     * Gives a model whose limit and remaining count are both zero.
     */
    constructor() : this(0, 0)
}
