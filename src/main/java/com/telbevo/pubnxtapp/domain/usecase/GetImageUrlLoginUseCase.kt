/*
 * Exposes the login screen's content-transfer explanation image URLs, one plain and one for a
 * WebView, from the inherited loginMeritModel. Invoke must run first, or these getters throw.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository
import javax.inject.Inject

/**
 * Get Image Url Login Model
 */
class GetImageUrlLoginUseCase @Inject constructor(
    notificationsDetailRepository: NotificationsDetailRepository
) : GetLoginMeritUseCase(notificationsDetailRepository) {

    fun getExplanation(): String? {
        return loginMeritModel.imageUrlLoginExplanationOfContentTransfer
    }

    fun getExplanationBanner(): String? {
        return loginMeritModel.imageUrlLoginExplanationOfContentTransferForWebView
    }
}
