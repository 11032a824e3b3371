/*
 * Serves notification list, detail and home data from the blade server, creating a client per
 * call; only the home query turns failures into Result.Error, while the other two throw.
 */
package com.telbevo.pubnxtapp.domain.repository

import com.telbevo.pubnxtapp.domain.usecase.Result
import com.telbevo.pubnxtapp.features.apiclient.model.bladeserver.BladeServerApiClient
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsListModel
import javax.inject.Inject

class NotificationsRepository @Inject constructor() {
    suspend fun getNotificationsList(): NotificationsListModel {
        return BladeServerApiClient().getNotificationList()
    }

    suspend fun getNotificationsDetail(infoPageId: Int): NotificationsDetailModel {
        // Calls getNotificationDetailLegacy, a different client method from the one
        // NotificationsDetailRepository uses for the same infoPageId.
        return BladeServerApiClient().getNotificationDetailLegacy(infoPageId)
    }

    suspend fun getNotificationsHome(): Result<NotificationsListModel> {
        try {
            val notificationsListModel = BladeServerApiClient().getNotificationHome()

            return Result.Success(notificationsListModel)
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }
}
