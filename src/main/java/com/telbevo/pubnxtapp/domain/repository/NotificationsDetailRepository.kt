/*
 * Fetches one notification's detail page by its infoPageId from a new blade server client; errors
 * are not caught and propagate to the caller.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import javax.inject.Inject

class NotificationsDetailRepository @Inject constructor() {
    suspend fun getNotificationDetail(infoPageId: Int): NotificationsDetailModel {
        return BladeServerApiClient().getNotificationDetail(infoPageId)
    }
}
