/*
 * Wraps a title ID; as a plain class, instances compare by identity.
 */
package com.telbevo.pubnxtapp.domain.model.request

class GetStoryDetailRequestModel(
    val titleId: String
)
