/*
 * Exposes the My Page login banner URL from the inherited loginMeritModel, which is set only after
 * invoke has run.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository
import javax.inject.Inject

/**
 * Get Image Url Mypage Model
 */
class GetImageUrlMyPageUseCase @Inject constructor(
    notificationsDetailRepository: NotificationsDetailRepository
) : GetLoginMeritUseCase(notificationsDetailRepository) {

    fun getLoginBanner(): String? {
        return loginMeritModel.imageUrlMyPageLogin
    }

}
