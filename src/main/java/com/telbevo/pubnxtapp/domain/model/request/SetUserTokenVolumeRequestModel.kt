/*
 * Wraps a single auth token string as a request value.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class SetUserTokenVolumeRequestModel(
    val authToken: String
)
