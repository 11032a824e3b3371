package com.telbevo.pubnxtapp.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * FreePassTotalModel.
 *
 * @property rewardLimit Reward Limit
 * @property remainCount Remain Count
 * @property chargeTime FreePassChargeTimeModel
 */
@Parcelize
data class FreePassTotalModel(
    @Json(name = "reward_limit")
    val rewardLimit: Int = 0,
    @Json(name = "remain_count")
    val remainCount: Int = 0,
    @Json(name = "charge_time")
    val chargeTime: FreePassChargeTimeModel? = FreePassChargeTimeModel()
) : Parcelable {
    // Get charge time text
    val getChargeTimeText: String
        get() = chargeTime?.chargeTimeText ?: ""

    // Get remain seconds
    val getRemainSeconds: Int
        get() = chargeTime?.remainSeconds ?: 0
}
