/*
 * Wraps the title ID used to request content information.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class GetContentInformationRequestModel(
    val titleId: String
)
