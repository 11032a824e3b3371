/*
 * Wraps the numeric info page ID of one notification's detail.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class GetNotificationsDetailRequestModel(
    val infoPageId: Int
)
