/*
 * Outcome wrapper: Success holds a value, Error holds an exception.
 */
package com.telbevo.pubnxtapp.domain.usecase

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
