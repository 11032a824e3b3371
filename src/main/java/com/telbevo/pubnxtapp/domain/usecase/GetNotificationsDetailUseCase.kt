/*
 * Loads one notification's detail page by its infoPageId. The repository returns the model itself
 * rather than a Result. This class therefore wraps it in Result.Success and turns any thrown
 * Exception other than cancellation into Result.Error.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.request.GetNotificationsDetailRequestModel
import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class GetNotificationsDetailUseCase @Inject constructor(
    private val notificationsDetailRepository: NotificationsDetailRepository
) : ParamsUseCase<GetNotificationsDetailRequestModel, NotificationsDetailModel> {
    override suspend operator fun invoke(params: GetNotificationsDetailRequestModel): Result<NotificationsDetailModel> =
        fetchDataFromRepository(params.infoPageId)

    private suspend fun fetchDataFromRepository(infoPageId: Int): Result<NotificationsDetailModel> =
        try {
            val result = notificationsDetailRepository.getNotificationDetail(infoPageId)
            Result.Success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
}
