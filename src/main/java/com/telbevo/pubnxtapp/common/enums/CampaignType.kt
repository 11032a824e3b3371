/*
 * Campaign kinds: CP_FREE and FREE_PASS.
 */
package com.telbevo.pubnxtapp.common.enums

enum class CampaignType {
    /**
     * CP FREE
     */
    CP_FREE,

    /**
     * FREE PASS
     */
    FREE_PASS,
}
