/*
 * Error categories for Blade API results, each turned into reaction flags by getters. Each flag is
 * worked out on its own, so one constant may set several flags or none. A caller reads the flags
 * it cares about; WARNING, MAINTENANCE and the mission-event errors set none.
 */
package com.telbevo.pubnxtapp.common.enums

enum class BladeApiResultCodeError {
    MAINTENANCE,
    PARAM_ERROR,
    PLEASE_INQUIRY,
    REBOOT,
    REQUIRE_AGREEMENT,
    REQUIRE_FUN_AGGREMENT,
    REQUIRE_RELOAD,
    REQUIRE_UPDATE,
    REQUIRED_LOGIN,
    SESSION_TIMEOUT,
    SESSION_UNAUTHORIZED,
    UNKNOWN_ERROR,
    USER_ERROR,
    WARNING,
    SOCKET_TIMEOUT_EXCEPTION,
    IO_EXCEPTION,
    NO_MISSION_EVENT,
    NO_VALID_MISSION_EVENT,
    MULTIPLE_MISSION_EVENT,
    NOT_JOINED_MISSION_EVENT,
    OTHERS_EXCEPTION;

    /**
     * True for request and parameter problems (reload, agreement, unknown) and for transport
     * failures (socket timeout, IO, other exceptions); every other constant gives false.
     */
    val shouldPopBackStack: Boolean
        get() = when (this) {
            PARAM_ERROR,
            REQUIRE_RELOAD,
            REQUIRE_AGREEMENT,
            UNKNOWN_ERROR,
            SOCKET_TIMEOUT_EXCEPTION,
            IO_EXCEPTION,
            OTHERS_EXCEPTION -> true
            else -> false
        }

    /**
     * Only REQUIRE_RELOAD sets this, and it also sets shouldPopBackStack, so a caller reading both
     * sees true twice.
     */
    val shouldToTitleInformation: Boolean
        get() = when (this) {
            REQUIRE_RELOAD -> true
            else -> false
        }

    /**
     * Both session-failure constants ask for logout; REQUIRED_LOGIN is handled by shouldLogin
     * instead.
     */
    val shouldLogout: Boolean
        get() = when (this) {
            SESSION_TIMEOUT, SESSION_UNAUTHORIZED,
            -> true
            else -> false
        }

    val shouldLogin: Boolean
        get() = when (this) {
            REQUIRED_LOGIN -> true
            else -> false
        }
}
