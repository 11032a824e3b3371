/*
 * Exception signalling a refused purchase, optionally wrapping the underlying cause.
 */
package com.telbevo.pubnxtapp.common.error.repository

class PurchaseNotAllowedException(
    message: String, cause: Throwable? = null
) : Exception(message, cause)
