/*
 * Mutable pair of error code and message, both defaulting to empty strings.
 */
package com.telbevo.pubnxtapp.common.error.model

data class ErrorResultModel(
    var code: String = "",
    var message: String = ""
)
