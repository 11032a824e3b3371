/*
 * Wraps a special feature ID; as a plain class, instances compare by identity.
 */
package com.telbevo.pubnxtapp.domain.model.request

class GetSpecialFeatureRequestModel(
    val specialFeatureId: String
)
