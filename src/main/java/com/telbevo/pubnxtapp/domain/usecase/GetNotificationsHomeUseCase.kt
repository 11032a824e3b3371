/*
 * Fetches the notification list shown on the home screen. invoke takes no input and returns
 * NotificationsRepository's Result unchanged, so success and error handling live in the
 * repository.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.NotificationsRepository
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsListModel

import javax.inject.Inject

class GetNotificationsHomeUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) : UseCase<NotificationsListModel> {
    override suspend operator fun invoke(): Result<NotificationsListModel> =
        fetchDataFromRepository()

    private suspend fun fetchDataFromRepository(): Result<NotificationsListModel> =
        notificationsRepository.getNotificationsHome()
}
