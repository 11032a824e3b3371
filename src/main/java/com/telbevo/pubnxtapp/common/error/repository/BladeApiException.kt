/*
 * Exception for a failed API call, carrying a numeric code and a result string alongside its
 * message.
 */
package com.telbevo.pubnxtapp.common.error.repository

class BladeApiException(val code: Int, val result: String, message: String): Exception(message)
