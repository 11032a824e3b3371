/*
 * Turns the text of the "result" field in a Blade Server response body into a typed status and
 * derives reaction flags from it. fromApiResultCode matches the raw string against code,
 * which returns the constant's name except for a few constants whose expected text differs.
 * Callers then read shouldPopBackStack, shouldLogout and shouldToTitleInformation; these are
 * worked out on their own, so one status may set several.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * Blade Server が、body内の"result"で返却するステータスコードです。
 */
enum class BladeServerApiResultType {
    OK,
    PURCHASED,
    FREE_CONTENTS,
    CHARGE_COMPLETE,
    CANNOT_SALE,
    NOT_ENOUGH_COIN,
    PAID,
    REQUIRED_LOGIN,
    DELETE,
    REGIST,
    OK_SAMPLE,
    CANNOT_SAMPLE,
    OK_FREE,
    NOT_PURCHASED,
    SAMPLE_TITLE,
    NOT_FUNAPP_TITLE,
    FUNAPP_TITLE,
    REQUIRED_PURCHASE,
    CANNOT_DOWNLOAD,
    CANNOT_READ,
    CHARGE_FREE_CONFIRM,
    CHARGE_FREE_PURCHASE,
    NOT_VIEW,
    OFFLINE,
    TIMEOUT,
    HTTP_500,
    HTTP_503,
    HTTP_422,
    FAILED,
    SESSION_UNAUTHORIZED,
    CANNOT_LOGIN,
    MAX_CONNECT_DEVICES,
    ILLEGAL_SESSION,
    SESSION_TIMEOUT,
    ADDRESS_ALREADY_EXISTS,
    ADDRESS_INVALID,
    DEVICE_NOT_FOUND_OR_NO_REGISTER,
    PARAM_ERROR_PLEASE_INQUIRY,
    ACCOUNT_IS_REGISTER_IN_BLACK_LIST,
    REQUIRE_FUN_AGREEMENT,
    REQUIRE_RELOAD,
    PLEASE_INQUIRY,
    REBOOT,
    USER_ERROR,

    PARAM_ERROR_200,

    PARAM_ERROR_422,
    PARAM_422,
    PARAM_ERROR,
    REQUIRE_UPDATE,
    REQUIRE_AGREEMENT,
    MAINTENANCE,
    SYSTEM_ERROR,

    NOT_APPLICABLE,
    ALREADY_HAVE,
    UPPER_LIMIT,
    INVALID_RW,

    UNKNOWN_ERROR,

    // Campaign Free Pass
    FREE_PASS_CONFIRM,
    FREE_PASS_UPPER_LIMIT,
    FREE_PASS_NOT_APPLICABLE,
    ;

    companion object {
        /**
         * BladeServerApiResultType生成関数
         * @param: String：レスポンスのresult項目
         * @return：BladeServerApiResultType：APIのresultに対する指定のエラーコード
         */
        fun fromApiResultCode(resultCode: String?): BladeServerApiResultType? {
            // A missing result field gives null without searching.
            if (resultCode == null) {
                return null
            }

            // Linear search in declaration order that compares code and not name, so
            // "WARNING" gives ADDRESS_INVALID while "ADDRESS_INVALID" gives null. Matching is
            // exact and case-sensitive, and any unlisted text gives null.
            return values().firstOrNull { state ->
                state.code == resultCode
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    val code: String get() {
        // Only these five constants have text that differs from their name; every other constant
        // matches on its own name, so renaming a constant changes what it parses from.
        return when (this) {
            ADDRESS_INVALID -> "WARNING"
            PARAM_ERROR_200 -> "PARAM_ERROR (HTTPStatusCode: 200)"
            PARAM_ERROR_422 -> "HTTP 422"
            PARAM_422 -> "422"
            SYSTEM_ERROR -> "システムエラー（500）"
            else -> name
        }
    }

    /**
     * Covers reload and agreement demands, every 422 variant (HTTP_422, PARAM_422,
     * PARAM_ERROR_200, PARAM_ERROR_422), HTTP_500 and PARAM_ERROR; HTTP_503 and SYSTEM_ERROR are
     * not included.
     */
    val shouldPopBackStack: Boolean
        get() = when (this) {
            REQUIRE_RELOAD, REQUIRE_AGREEMENT,
            HTTP_422, PARAM_422, PARAM_ERROR_200, PARAM_ERROR_422,
            HTTP_500, PARAM_ERROR,
            -> true
            else -> false
        }

    val shouldLogout: Boolean
        get() = when (this) {
            SESSION_TIMEOUT, SESSION_UNAUTHORIZED,
            -> true
            else -> false
        }

    /**
     * REQUIRE_RELOAD sets both this and shouldPopBackStack. The four purchase-eligibility results
     * (NOT_APPLICABLE, ALREADY_HAVE, UPPER_LIMIT, INVALID_RW) set only this flag.
     */
    val shouldToTitleInformation: Boolean
        get() = when (this) {
            REQUIRE_RELOAD,
            NOT_APPLICABLE, ALREADY_HAVE, UPPER_LIMIT, INVALID_RW,
            -> true
            else -> false
        }
}
