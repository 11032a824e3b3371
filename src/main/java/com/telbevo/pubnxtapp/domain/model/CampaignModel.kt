package com.telbevo.pubnxtapp.domain.model

import com.telbevo.pubnxtapp.common.enums.CampaignType

/**
 * Campaign.
 *
 * @property type Type campaign
 * @property count Count get free pass
 * @property endAt End at
 */
data class CampaignModel(
    val type: CampaignType,
    val count: Int,
    val endAt: String
)
