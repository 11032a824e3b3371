/*
 * Checks case-sensitively whether a string equals the name of one of the enum's constants.
 */
package com.telbevo.pubnxtapp.util

inline fun <reified T : Enum<T>> isValueInEnum(value: String): Boolean {
    return T::class.java.enumConstants?.map { it.name }?.contains(value) ?: false
}
