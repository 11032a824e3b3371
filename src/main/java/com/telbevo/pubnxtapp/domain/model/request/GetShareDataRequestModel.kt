/*
 * Wraps the title ID whose share data is requested.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class GetShareDataRequestModel(
    val titleId: String
)
