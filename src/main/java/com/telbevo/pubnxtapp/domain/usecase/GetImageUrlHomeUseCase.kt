/*
 * Exposes the home screen's image URLs and refund-display flag from the login-merit model that the
 * inherited invoke parses. Each getter reads the lateinit loginMeritModel, so invoke must have
 * completed first.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository
import javax.inject.Inject

/**
 * Get Image Url Home Model
 */
class GetImageUrlHomeUseCase @Inject constructor(
    notificationsDetailRepository: NotificationsDetailRepository
) : GetLoginMeritUseCase(notificationsDetailRepository) {

    fun getTerminationInfo(): String? {
        return loginMeritModel.imageUrlHomeTerminationInfo
    }

    fun getLoginBanner(): String? {
        return loginMeritModel.imageUrlHomeLogin
    }

    fun isShowHomeRefund(): Boolean? {
        return loginMeritModel.showHomeRefund
    }

    fun getImageUrlHomeRefund(): String? {
        return loginMeritModel.imageUrlHomeRefund
    }
}
