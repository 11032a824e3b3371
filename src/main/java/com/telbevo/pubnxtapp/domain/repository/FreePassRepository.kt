/*
 * Forwards two free-pass queries, the user's total and the banner link, straight to a new blade
 * server client on each call; unlike the Result-returning repositories, any exception reaches the
 * caller.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import javax.inject.Inject

class FreePassRepository @Inject constructor() {
    suspend fun hasUserFreePassTotal(): FreePassTotalModel {
        return BladeServerApiClient().hasUserFreePassTotal()
    }

    suspend fun hasBannerLinkFreePass(): FreePassBannerLinkModel {
        return BladeServerApiClient().hasBannerLinkFreePass()
    }
}
