/*
 * Wraps a single Int migration version as a request value.
 */
package com.telbevo.pubnxtapp.domain.model.request

data class SetAppMigrationVersionRequestModel(
    val version: Int
)
