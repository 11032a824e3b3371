/*
 * Mission achievement states, each stored with an integer value. fromValue turns a raw integer
 * back into a state.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * ミッション達成状況
 * @param value ミッションステータス値
 */
enum class MissionStatus(val value: Int) {
    MISSION_NOT_ACHIEVE(0),
    MISSION_ONE_ACHIEVED(1),
    MISSION_ACHIEVED(2),
    MISSION_ALREADY_ACHIEVED(3);

    companion object {
        /**
         * 値からミッションステータス取得
         * @param value ミッションステータス値
         * @return MissionStatus ミッションステータス 取得できなければnull
         */
        fun fromValue(value: Int): MissionStatus? {
            // Any value outside 0 to 3, such as 4, finds no entry and returns null.
            return values().find { it.value == value }
        }
    }
}
