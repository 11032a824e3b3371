/*
 * Holds a nullable title ID and file number for this request.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class GetMovieCmCheckTitleRequestModel(
    val titleId: String?,
    val fileNo: String?
)
