/*
 * Maps the string result codes returned by the API onto one closed set of outcomes. Client-side
 * states such as OFFLINE and TIMEOUT are included, so they can be handled the same way. Callers
 * turn a raw code into a type with fromApiResultCode, then read shouldPopBackStack and
 * shouldLogout to decide how to react.
 */
package com.telbevo.pubnxtapp.common.enums

enum class FunApiResultType {
    OK,
    OFFLINE,
    TIMEOUT,
    HTTP_500,
    HTTP_503,
    SESSION_UNAUTHORIZED,
    INVALID_LOGIN_INFO,
    CANNOT_LOGIN,
    MAX_CONNECT_DEVICES,
    ILLEGAL_SESSION,
    SESSION_TIMEOUT,
    AUTH_EXPIRED,
    ADDRESS_ALREADY_EXISTS,
    DEVICE_NOT_FOUND_OR_NO_REGISTER,
    PARAM_ERROR_PLEASE_INQUIRY,
    RELOAD_REQUIRED,
    ACCOUNT_IS_REGISTER_IN_BLACK_LIST,
    REQUIRE_FUN_AGREEMENT,
    MAINTENANCE,
    SYSTEM_ERROR
    ;

    /**
     * OFFLINE, TIMEOUT, HTTP_500 and HTTP_503 have no server code and fall to the else branch.
     * Each code listed here must stay unique, because lookup returns the first match.
     */
    val code get() = when (this) {
        OK -> "0"
        SESSION_UNAUTHORIZED -> "10005"
        INVALID_LOGIN_INFO -> "10104"
        CANNOT_LOGIN -> "10008"
        MAX_CONNECT_DEVICES -> "10010"
        ILLEGAL_SESSION -> "10113"
        SESSION_TIMEOUT -> "10114"
        AUTH_EXPIRED -> "30000"
        ADDRESS_ALREADY_EXISTS -> "10201"
        DEVICE_NOT_FOUND_OR_NO_REGISTER -> "10603"
        PARAM_ERROR_PLEASE_INQUIRY -> "20000"
        RELOAD_REQUIRED -> "20002"
        ACCOUNT_IS_REGISTER_IN_BLACK_LIST -> "21001"
        REQUIRE_FUN_AGREEMENT -> "15000"
        MAINTENANCE -> "90000"
        SYSTEM_ERROR -> "99999"
        else -> ""
    }

    /**
     * Only HTTP_500 asks for backward navigation; HTTP_503 does not.
     */
    val shouldPopBackStack: Boolean
        get() = when (this) {
            HTTP_500 -> true
            else -> false
        }

    /**
     * OK, OFFLINE, TIMEOUT, HTTP_500, HTTP_503, INVALID_LOGIN_INFO and REQUIRE_FUN_AGREEMENT do
     * not force a logout.
     */
    val shouldLogout: Boolean
        get() = when (this) {
            SESSION_UNAUTHORIZED,
            CANNOT_LOGIN,
            MAX_CONNECT_DEVICES,
            ILLEGAL_SESSION,
            SESSION_TIMEOUT,
            AUTH_EXPIRED,
            ADDRESS_ALREADY_EXISTS,
            DEVICE_NOT_FOUND_OR_NO_REGISTER,
            PARAM_ERROR_PLEASE_INQUIRY,
            RELOAD_REQUIRED,
            ACCOUNT_IS_REGISTER_IN_BLACK_LIST,
            MAINTENANCE,
            SYSTEM_ERROR -> true
            else -> false
        }

    companion object {
        /**
         * Does a linear search over code. For example, "10114" returns SESSION_TIMEOUT, while a
         * code that is not listed, such as "12345", returns null.
         */
        fun fromApiResultCode(resultCode: String?): FunApiResultType? {
            if (resultCode == null) {
                return null
            }
            return values().find { it.code == resultCode }
        }
    }
}
